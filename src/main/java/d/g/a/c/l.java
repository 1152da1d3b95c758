/*
 * Holds lookup tables of attribute IDs. Each int array lists IDs in a fixed order, and the int
 * constants after it give positions within that array. An index means something only against the
 * array it follows, because one ID often sits at different positions in different arrays. Not
 * every position has a constant, and a few arrays name only one or two of their slots. The index
 * constants are compile-time constants, so reading one does not initialize the class; the arrays
 * are built only when it initializes.
 */
package d.g.a.c;

/**
 * Styleable attribute arrays, each followed by the indices of its attributes.
 */
public final class l {

	/**
	 * Eight entries in ascending numeric order, covered by constants b through i as positions 0 to
	 * 7 with no gaps. Inserting an ID anywhere but the end would shift every later position, so
	 * each following constant would point at a different attribute. The final modifier fixes only
	 * the array reference, so any write to an element is seen by every reader of a.
	 */
	public static final int[] a = new int[]{16842964, 16843919, 16844096, 2130968918, 2130968942, 2130969190, 2130969191, 2130969548};
	/**
	 * Because these are constant variables, each class that uses one holds the literal number.
	 * After reordering an array here, those classes must be recompiled too, or they keep the old
	 * positions.
	 */
	public static final int b = 0;
	public static final int c = 1;
	public static final int d = 2;
	public static final int e = 3;
	public static final int f = 4;
	public static final int g = 5;
	public static final int h = 6;
	public static final int i = 7;

	public static final int[] j = new int[]{2130969185, 2130969186};
	public static final int k = 0;
	/**
	 * A field named l inside class l is legal Java; in an expression l.l selects this field, whose
	 * value is 1.
	 */
	public static final int l = 1;

	/**
	 * Seven entries, indexed by n through t as 0 to 6 with no gaps.
	 */
	public static final int[] m = new int[]{2130968640, 2130968650, 2130968652, 2130969044, 2130969245, 2130969328, 2130969716};
	public static final int n = 0;
	public static final int o = 1;
	public static final int p = 2;
	public static final int q = 3;
	public static final int r = 4;
	public static final int s = 5;
	public static final int t = 6;

	/**
	 * Eleven entries, all named, 0 to 10. Its last three IDs, at positions 8, 9 and 10 (D, E, F),
	 * are the three that o2 holds at 0, 1 and 2. So D here and p2 there reach the same ID through
	 * different numbers.
	 */
	public static final int[] u = new int[]{2130968648, 2130968918, 2130968953, 2130968954, 2130968955, 2130968956, 2130968957, 2130969037,
            2130969340, 2130969342, 2130969343};
	public static final int v = 0;
	public static final int w = 1;
	public static final int x = 2;
	public static final int y = 3;
	public static final int z = 4;
	public static final int A = 5;
	public static final int B = 6;
	public static final int C = 7;
	public static final int D = 8;
	public static final int E = 9;
	public static final int F = 10;

	public static final int[] G = new int[]{2130968648, 2130968918, 2130969084, 2130969087, 2130969089, 2130969090, 2130969093, 2130969105,
            2130969106, 2130969107, 2130969114, 2130969254};
	public static final int H = 0;
	public static final int I = 1;
	public static final int J = 2;
	public static final int K = 3;
	public static final int L = 4;
	public static final int M = 5;
	public static final int N = 6;
	public static final int O = 7;
	public static final int P = 8;
	public static final int Q = 9;
	public static final int R = 10;
	public static final int S = 11;

	/**
	 * Thirteen entries but only twelve constants, 0 to 11. f0 = 11 selects 2130969471, and
	 * position 12 (2130969475) has no name.
	 */
	public static final int[] T = new int[]{16843840, 2130968648, 2130968664, 2130968665, 2130968666, 2130968667, 2130968668, 2130968670,
            2130968671, 2130968672, 2130969024, 2130969471, 2130969475};
	public static final int U = 0;
	public static final int V = 1;
	public static final int W = 2;
	public static final int X = 3;
	public static final int Y = 4;
	public static final int Z = 5;
	public static final int a0 = 6;
	public static final int b0 = 7;
	public static final int c0 = 8;
	public static final int d0 = 9;
	public static final int e0 = 10;
	public static final int f0 = 11;

	/**
	 * Thirteen entries with a single index: h0 = 3 selects 2130968718, the fourth entry. The other
	 * twelve positions have no constant.
	 */
	public static final int[] g0 = new int[]{16843071, 16843072, 2130968717, 2130968718, 2130968719, 2130968721, 2130968722, 2130968723,
            2130968826, 2130968827, 2130968828, 2130968829, 2130968830};
	public static final int h0 = 3;

	/**
	 * Forty-two entries, positions 0 to 41; X0 = 41 selects the last one, 2130969630.
	 */
	public static final int[] i0 = new int[]{16842804, 16842901, 16842904, 16842923, 16843039, 16843087, 16843237, 2130968729, 2130968730,
            2130968733, 2130968734, 2130968737, 2130968738, 2130968739, 2130968741, 2130968742, 2130968743,
            2130968744, 2130968745, 2130968746, 2130968747, 2130968752, 2130968753, 2130968754, 2130968756,
            2130968767, 2130968768, 2130968769, 2130968770, 2130968771, 2130968772, 2130968773, 2130968933,
            2130969035, 2130969048, 2130969053, 2130969429, 2130969471, 2130969475, 2130969503, 2130969626,
            2130969630};
	public static final int j0 = 0;
	public static final int k0 = 1;
	public static final int l0 = 2;
	public static final int m0 = 3;
	public static final int n0 = 4;
	public static final int o0 = 5;
	public static final int p0 = 6;
	public static final int q0 = 7;
	public static final int r0 = 8;
	public static final int s0 = 9;
	public static final int t0 = 10;
	public static final int u0 = 11;
	public static final int v0 = 12;
	public static final int w0 = 13;
	public static final int x0 = 14;
	public static final int y0 = 15;
	public static final int z0 = 16;
	public static final int A0 = 17;
	public static final int B0 = 18;
	public static final int C0 = 19;
	public static final int D0 = 20;
	public static final int E0 = 21;
	public static final int F0 = 22;
	public static final int G0 = 23;
	public static final int H0 = 24;
	public static final int I0 = 25;
	public static final int J0 = 26;
	public static final int K0 = 27;
	public static final int L0 = 28;
	public static final int M0 = 29;
	public static final int N0 = 30;
	public static final int O0 = 31;
	public static final int P0 = 32;
	public static final int Q0 = 33;
	public static final int R0 = 34;
	public static final int S0 = 35;
	public static final int T0 = 36;
	public static final int U0 = 37;
	/**
	 * V0 jumps from U0 = 37 to 39, so position 38 (2130969475) has no constant. U0 selects
	 * 2130969471, the ID that H3 keeps at position 0 (I3). This shows that an index cannot be
	 * carried from one array to another.
	 */
	public static final int V0 = 39;
	public static final int W0 = 40;
	public static final int X0 = 41;

	/**
	 * Seven entries, all named. 2130969464 sits at 4 (d1) and 2130969511 at 6 (f1), while T2 holds
	 * the same two IDs at 1 and 2.
	 */
	public static final int[] Y0 = new int[]{2130968728, 2130968748, 2130968749, 2130968750, 2130969464, 2130969510, 2130969511};
	public static final int Z0 = 0;
	public static final int a1 = 1;
	public static final int b1 = 2;
	public static final int c1 = 3;
	public static final int d1 = 4;
	public static final int e1 = 5;
	public static final int f1 = 6;

	/**
	 * Single-entry array, so h1 = 0 is its only valid index; any larger index lies outside it.
	 */
	public static final int[] g1 = new int[]{2130969714};
	public static final int h1 = 0;

	/**
	 * The first entry equals E4's only entry, so j1 and F4 are both 0 and reach the same ID.
	 */
	public static final int[] i1 = new int[]{2130969239, 2130969468};
	public static final int j1 = 0;
	public static final int k1 = 1;

	/**
	 * Seventeen entries with no gaps in numbering; C1 = 16 selects the last one, 2130969666.
	 */
	public static final int[] l1 = new int[]{2130968778, 2130968779, 2130968832, 2130968944, 2130968945, 2130968946, 2130968947, 2130968948,
            2130968949, 2130968950, 2130969248, 2130969445, 2130969447, 2130969549, 2130969651, 2130969652,
            2130969666};
	public static final int m1 = 0;
	public static final int n1 = 1;
	public static final int o1 = 2;
	public static final int p1 = 3;
	public static final int q1 = 4;
	public static final int r1 = 5;
	public static final int s1 = 6;
	public static final int t1 = 7;
	public static final int u1 = 8;
	public static final int v1 = 9;
	public static final int w1 = 10;
	public static final int x1 = 11;
	public static final int y1 = 12;
	public static final int z1 = 13;
	public static final int A1 = 14;
	public static final int B1 = 15;
	public static final int C1 = 16;

	public static final int[] D1 = new int[]{2130969128, 2130969129};
	public static final int E1 = 0;
	public static final int F1 = 1;

	/**
	 * Six entries; I1 = 2 directly follows H1 = 0, so position 1 (2130968918) has no constant, and
	 * J1 to L1 continue at 3 to 5.
	 */
	public static final int[] G1 = new int[]{2130968777, 2130968918, 2130968951, 2130969035, 2130969503, 2130969508};
	public static final int H1 = 0;
	public static final int I1 = 2;
	public static final int J1 = 3;
	public static final int K1 = 4;
	public static final int L1 = 5;

	/**
	 * f2 holds only M1's first entry, so N1 and g2 are both 0 for the same ID, while O1 = 1 has no
	 * match in f2.
	 */
	public static final int[] M1 = new int[]{2130968662, 2130968663};
	public static final int N1 = 0;
	public static final int O1 = 1;

	/**
	 * Thirty-seven entries, positions 0 to 36, of which only fifteen are named.
	 */
	public static final int[] P1 = new int[]{16842766, 2130968648, 2130968649, 2130968673, 2130968918, 2130968933, 2130968958, 2130968959,
            2130968960, 2130968961, 2130968962, 2130968963, 2130968964, 2130968965, 2130968966, 2130968967,
            2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975,
            2130968976, 2130968977, 2130968978, 2130968979, 2130969035, 2130969045, 2130969247, 2130969408,
            2130969429, 2130969471, 2130969475, 2130969503, 2130969708};
	public static final int Q1 = 0;
	public static final int R1 = 1;
	public static final int S1 = 2;
	public static final int T1 = 3;
	public static final int U1 = 4;
	public static final int V1 = 5;
	public static final int W1 = 6;
	public static final int X1 = 7;
	/**
	 * After X1 = 7 the next constant is Y1 = 28, so the twenty positions 8 to 27 are unnamed. Y1
	 * selects 2130969035.
	 */
	public static final int Y1 = 28;
	public static final int Z1 = 29;
	public static final int a2 = 30;
	public static final int b2 = 31;
	public static final int c2 = 32;
	/**
	 * d2 = 35 follows c2 = 32, skipping 33 and 34 (2130969471 and 2130969475). e2 = 36 selects the
	 * last entry.
	 */
	public static final int d2 = 35;
	public static final int e2 = 36;

	public static final int[] f2 = new int[]{2130968662};
	public static final int g2 = 0;

	/**
	 * Seven entries, with names only for positions 3 and 5: i2 selects 2130969101 and j2 selects
	 * 2130969194.
	 */
	public static final int[] h2 = new int[]{16842927, 16842948, 2130968871, 2130969101, 2130969122, 2130969194, 2130969726};
	public static final int i2 = 3;
	public static final int j2 = 5;

	/**
	 * Three entries, each named, 0 to 2.
	 */
	public static final int[] k2 = new int[]{16843017, 16843264, 2130969020};
	public static final int l2 = 0;
	public static final int m2 = 1;
	public static final int n2 = 2;

	public static final int[] o2 = new int[]{2130969340, 2130969342, 2130969343};
	public static final int p2 = 0;
	public static final int q2 = 1;
	public static final int r2 = 2;

	/**
	 * Four entries, named 0 to 3 by t2 through w2.
	 */
	public static final int[] s2 = new int[]{2130968641, 2130968642, 2130968643, 2130968644};
	public static final int t2 = 0;
	public static final int u2 = 1;
	public static final int v2 = 2;
	public static final int w2 = 3;

	/**
	 * Single entry; y2 = 0 is its only index.
	 */
	public static final int[] x2 = new int[]{16843296};
	public static final int y2 = 0;

	/**
	 * Twenty-one entries. Positions 1 to 4 (B2 to E2) hold the four IDs that g3 keeps at 0 to 3
	 * (h3 to k3), so the two arrays differ by one in those indices.
	 */
	public static final int[] z2 = new int[]{16842964, 16843191, 16843192, 16843193, 16843194, 16843237, 2130968648, 2130968649, 2130968841,
            2130968918, 2130969046, 2130969049, 2130969051, 2130969052, 2130969054, 2130969055, 2130969429,
            2130969471, 2130969475, 2130969550, 2130969551};
	public static final int A2 = 0;
	public static final int B2 = 1;
	public static final int C2 = 2;
	public static final int D2 = 3;
	public static final int E2 = 4;
	public static final int F2 = 5;
	public static final int G2 = 6;
	public static final int H2 = 7;
	public static final int I2 = 8;
	public static final int J2 = 9;
	public static final int K2 = 10;
	public static final int L2 = 11;
	public static final int M2 = 12;
	public static final int N2 = 13;
	public static final int O2 = 14;
	public static final int P2 = 15;
	public static final int Q2 = 16;
	/**
	 * R2 = 19 follows Q2 = 16, leaving 17 and 18 unnamed. R2 selects 2130969550 and S2 selects
	 * 2130969551, the last entry.
	 */
	public static final int R2 = 19;
	public static final int S2 = 20;

	/**
	 * Three entries, named 0 to 2.
	 */
	public static final int[] T2 = new int[]{2130968727, 2130969464, 2130969511};
	public static final int U2 = 0;
	public static final int V2 = 1;
	public static final int W2 = 2;

	/**
	 * Nine entries, and the constants start at Y2 = 1, so position 0 (16843277) has no index. f3 =
	 * 8 is the last position.
	 */
	public static final int[] X2 = new int[]{16843277, 2130968867, 2130968868, 2130968869, 2130968870, 2130969418, 2130969737, 2130969738,
            2130969739};
	public static final int Y2 = 1;
	public static final int Z2 = 2;
	public static final int a3 = 3;
	public static final int b3 = 4;
	public static final int c3 = 5;
	public static final int d3 = 6;
	public static final int e3 = 7;
	public static final int f3 = 8;

	/**
	 * Ten entries, each named, 0 to 9.
	 */
	public static final int[] g3 = new int[]{16843191, 16843192, 16843193, 16843194, 2130969085, 2130969094, 2130969095, 2130969102,
            2130969103, 2130969107};
	public static final int h3 = 0;
	public static final int i3 = 1;
	public static final int j3 = 2;
	public static final int k3 = 3;
	public static final int l3 = 4;
	public static final int m3 = 5;
	public static final int n3 = 6;
	public static final int o3 = 7;
	public static final int p3 = 8;
	public static final int q3 = 9;

	public static final int[] r3 = new int[]{16843237, 2130968720, 2130968729, 2130968731, 2130968732, 2130968733, 2130969429, 2130969471,
            2130969475, 2130969544, 2130969550, 2130969551};
	public static final int s3 = 0;
	public static final int t3 = 1;
	public static final int u3 = 2;
	public static final int v3 = 3;
	public static final int w3 = 4;
	public static final int x3 = 5;
	public static final int y3 = 6;
	/**
	 * z3 = 10 follows y3 = 6, so positions 7, 8 and 9 (2130969471, 2130969475, 2130969544) are
	 * unnamed. y3 selects 2130969429, z3 selects 2130969550 and A3 selects 2130969551.
	 */
	public static final int z3 = 10;
	public static final int A3 = 11;

	/**
	 * B3 and E3 have identical contents but are separate array objects, since each comes from its
	 * own new int[]. C3 and F3 are both 0, and D3 and G3 are both 1.
	 */
	public static final int[] B3 = new int[]{2130968708, 2130969709};
	public static final int C3 = 0;
	public static final int D3 = 1;

	public static final int[] E3 = new int[]{2130968708, 2130969709};
	public static final int F3 = 0;
	public static final int G3 = 1;

	/**
	 * Two entries, the pair that several larger arrays here leave unnamed.
	 */
	public static final int[] H3 = new int[]{2130969471, 2130969475};
	public static final int I3 = 0;
	public static final int J3 = 1;

	/**
	 * K3 and O3 differ only in their first entry. So M3 and Q3 both select 16844159, and N3 and R3
	 * both select 2130969193.
	 */
	public static final int[] K3 = new int[]{16843958, 16844159, 2130969193};
	public static final int L3 = 0;
	public static final int M3 = 1;
	public static final int N3 = 2;

	public static final int[] O3 = new int[]{16842804, 16844159, 2130969193};
	public static final int P3 = 0;
	public static final int Q3 = 1;
	public static final int R3 = 2;

	/**
	 * Single entry; T3 = 0 is its only index.
	 */
	public static final int[] S3 = new int[]{2130969319};
	public static final int T3 = 0;

	/**
	 * Twenty-three entries but constants only for 0 to 20. p4 = 20 selects 2130969254, and
	 * positions 21 and 22 have no name.
	 */
	public static final int[] U3 = new int[]{16842964, 16842973, 16843039, 2130968918, 2130969029, 2130969084, 2130969086, 2130969088,
            2130969089, 2130969090, 2130969091, 2130969094, 2130969095, 2130969096, 2130969097, 2130969098,
            2130969099, 2130969100, 2130969104, 2130969107, 2130969254, 2130969471, 2130969475};
	public static final int V3 = 0;
	public static final int W3 = 1;
	public static final int X3 = 2;
	public static final int Y3 = 3;
	public static final int Z3 = 4;
	public static final int a4 = 5;
	public static final int b4 = 6;
	public static final int c4 = 7;
	public static final int d4 = 8;
	public static final int e4 = 9;
	public static final int f4 = 10;
	public static final int g4 = 11;
	public static final int h4 = 12;
	public static final int i4 = 13;
	public static final int j4 = 14;
	public static final int k4 = 15;
	public static final int l4 = 16;
	public static final int m4 = 17;
	public static final int n4 = 18;
	public static final int o4 = 19;
	public static final int p4 = 20;

	/**
	 * Fourteen entries; numbering begins at r4 = 1, so position 0 (16843065) is unnamed. D4 = 13
	 * selects the last entry.
	 */
	public static final int[] q4 = new int[]{16843065, 2130968759, 2130968760, 2130969026, 2130969068, 2130969069, 2130969070, 2130969071,
            2130969072, 2130969081, 2130969195, 2130969295, 2130969501, 2130969678};
	public static final int r4 = 1;
	public static final int s4 = 2;
	public static final int t4 = 3;
	public static final int u4 = 4;
	public static final int v4 = 5;
	public static final int w4 = 6;
	public static final int x4 = 7;
	public static final int y4 = 8;
	public static final int z4 = 9;
	public static final int A4 = 10;
	public static final int B4 = 11;
	public static final int C4 = 12;
	public static final int D4 = 13;

	public static final int[] E4 = new int[]{2130969239};
	public static final int F4 = 0;

	/**
	 * Two entries, named 0 and 1 by H4 and I4.
	 */
	public static final int[] G4 = new int[]{2130969296, 2130969715};
	public static final int H4 = 0;
	public static final int I4 = 1;

	/**
	 * Single entry, like L4 below; each has only index 0.
	 */
	public static final int[] J4 = new int[]{2130969080};
	public static final int K4 = 0;

	public static final int[] L4 = new int[]{2130968669};
	public static final int M4 = 0;

	/**
	 * Ten entries, each named, 0 to 9.
	 */
	public static final int[] N4 = new int[]{2130968836, 2130968837, 2130968838, 2130968839, 2130968840, 2130968842, 2130968843, 2130968844,
            2130968845, 2130968846};
	public static final int O4 = 0;
	public static final int P4 = 1;
	public static final int Q4 = 2;
	public static final int R4 = 3;
	public static final int S4 = 4;
	public static final int T4 = 5;
	public static final int U4 = 6;
	public static final int V4 = 7;
	public static final int W4 = 8;
	public static final int X4 = 9;

	public static final int[] Y4 = new int[]{2130969471, 2130969475, 2130969550, 2130969551};
	/**
	 * Four entries but only positions 2 and 3 are named. Z4 selects 2130969550 and a5 selects
	 * 2130969551, the same IDs that z2 names at 19 and 20 and r3 at 10 and 11.
	 */
	public static final int Z4 = 2;
	public static final int a5 = 3;

	public static final int[] b5 = new int[]{16842766, 16842788, 16843078, 16843486, 16843487, 2130969027, 2130969028, 2130969110, 2130969112,
            2130969634, 2130969635, 2130969636, 2130969637, 2130969638, 2130969642, 2130969643, 2130969644,
            2130969648, 2130969678, 2130969679, 2130969680, 2130969681};
	public static final int c5 = 0;
	/**
	 * d5 = 2 follows c5 = 0, so position 1 (16842788) has no constant. From here the numbering
	 * runs unbroken to w5 = 21, the last of twenty-two entries.
	 */
	public static final int d5 = 2;
	public static final int e5 = 3;
	public static final int f5 = 4;
	public static final int g5 = 5;
	public static final int h5 = 6;
	public static final int i5 = 7;
	public static final int j5 = 8;
	public static final int k5 = 9;
	public static final int l5 = 10;
	public static final int m5 = 11;
	public static final int n5 = 12;
	public static final int o5 = 13;
	public static final int p5 = 14;
	public static final int q5 = 15;
	public static final int r5 = 16;
	public static final int s5 = 17;
	public static final int t5 = 18;
	public static final int u5 = 19;
	public static final int v5 = 20;
	public static final int w5 = 21;

	/**
	 * Eight entries, each named, 0 to 7.
	 */
	public static final int[] x5 = new int[]{16843039, 2130968608, 2130968625, 2130968645, 2130968648, 2130968649, 2130968918, 2130969243};
	public static final int y5 = 0;
	public static final int z5 = 1;
	public static final int A5 = 2;
	public static final int B5 = 3;
	public static final int C5 = 4;
	public static final int D5 = 5;
	public static final int E5 = 6;
	public static final int F5 = 7;

	/**
	 * Its only entry is 2130969709, the second entry of both B3 and E3, where it is index 1
	 * instead of 0.
	 */
	public static final int[] G5 = new int[]{2130969709};
	public static final int H5 = 0;

	/**
	 * Three entries, each named, 0 to 2.
	 */
	public static final int[] I5 = new int[]{16842754, 16842994, 16843087};
	public static final int J5 = 0;
	public static final int K5 = 1;
	public static final int L5 = 2;

	/**
	 * Twenty-five entries, 0 to 24, with no gaps. An index is a position, not an offset from the
	 * first ID: i6 = 21 selects 2130969590, and j6 = 22 selects 2130969592, since 2130969591 is
	 * not in the array.
	 */
	public static final int[] M5 = new int[]{2130969569, 2130969570, 2130969571, 2130969572, 2130969573, 2130969574, 2130969575, 2130969576,
            2130969577, 2130969578, 2130969579, 2130969580, 2130969581, 2130969582, 2130969583, 2130969584,
            2130969585, 2130969586, 2130969587, 2130969588, 2130969589, 2130969590, 2130969592, 2130969593,
            2130969594};
	public static final int N5 = 0;
	public static final int O5 = 1;
	public static final int P5 = 2;
	public static final int Q5 = 3;
	public static final int R5 = 4;
	public static final int S5 = 5;
	public static final int T5 = 6;
	public static final int U5 = 7;
	public static final int V5 = 8;
	public static final int W5 = 9;
	public static final int X5 = 10;
	public static final int Y5 = 11;
	public static final int Z5 = 12;
	public static final int a6 = 13;
	public static final int b6 = 14;
	public static final int c6 = 15;
	public static final int d6 = 16;
	public static final int e6 = 17;
	public static final int f6 = 18;
	public static final int g6 = 19;
	public static final int h6 = 20;
	public static final int i6 = 21;
	public static final int j6 = 22;
	public static final int k6 = 23;
	public static final int l6 = 24;

	public static final int[] m6 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130969009, 2130969018, 2130969601, 2130969629};
	public static final int n6 = 0;
	public static final int o6 = 1;
	public static final int p6 = 2;
	public static final int q6 = 3;
	public static final int r6 = 4;
	public static final int s6 = 5;
	public static final int t6 = 6;
	public static final int u6 = 7;
	public static final int v6 = 8;
	public static final int w6 = 9;
	public static final int x6 = 10;
	/**
	 * y6 = 12 follows x6 = 10, skipping position 11 (16844165). z6 = 14 skips 13 (2130969018). y6
	 * selects 2130969009, z6 selects 2130969601, and the last position, 15, is unnamed.
	 */
	public static final int y6 = 12;
	public static final int z6 = 14;

	/**
	 * Single entry; B6 = 0 is its only index.
	 */
	public static final int[] A6 = new int[]{2130969627};
	public static final int B6 = 0;

	/**
	 * Sixty-three entries, positions 0 to 62, the longest array in the class.
	 */
	public static final int[] C6 = new int[]{16842766, 16842906, 16843088, 2130968684, 2130968685, 2130968686, 2130968687, 2130968688,
            2130968689, 2130968690, 2130968691, 2130968692, 2130968693, 2130968694, 2130968849, 2130968850,
            2130968851, 2130968852, 2130968853, 2130968854, 2130968925, 2130968926, 2130968927, 2130968928,
            2130968929, 2130968930, 2130968934, 2130968935, 2130968936, 2130968937, 2130968938, 2130968939,
            2130968940, 2130968943, 2130969031, 2130969032, 2130969033, 2130969034, 2130969038, 2130969039,
            2130969040, 2130969041, 2130969351, 2130969352, 2130969353, 2130969354, 2130969355, 2130969365,
            2130969366, 2130969367, 2130969404, 2130969405, 2130969406, 2130969471, 2130969475, 2130969536,
            2130969537, 2130969538, 2130969539, 2130969540, 2130969561, 2130969562, 2130969563};
	public static final int D6 = 0;
	public static final int E6 = 1;
	public static final int F6 = 2;
	public static final int G6 = 3;
	public static final int H6 = 4;
	public static final int I6 = 5;
	public static final int J6 = 6;
	public static final int K6 = 7;
	public static final int L6 = 8;
	public static final int M6 = 9;
	public static final int N6 = 10;
	public static final int O6 = 11;
	public static final int P6 = 12;
	public static final int Q6 = 13;
	public static final int R6 = 14;
	public static final int S6 = 15;
	public static final int T6 = 16;
	public static final int U6 = 17;
	public static final int V6 = 18;
	public static final int W6 = 19;
	public static final int X6 = 20;
	public static final int Y6 = 21;
	public static final int Z6 = 22;
	public static final int a7 = 23;
	public static final int b7 = 24;
	public static final int c7 = 25;
	public static final int d7 = 26;
	public static final int e7 = 27;
	public static final int f7 = 28;
	public static final int g7 = 29;
	public static final int h7 = 30;
	public static final int i7 = 31;
	public static final int j7 = 32;
	public static final int k7 = 33;
	public static final int l7 = 34;
	public static final int m7 = 35;
	public static final int n7 = 36;
	public static final int o7 = 37;
	public static final int p7 = 38;
	public static final int q7 = 39;
	public static final int r7 = 40;
	public static final int s7 = 41;
	public static final int t7 = 42;
	public static final int u7 = 43;
	public static final int v7 = 44;
	public static final int w7 = 45;
	public static final int x7 = 46;
	public static final int y7 = 47;
	public static final int z7 = 48;
	public static final int A7 = 49;
	public static final int B7 = 50;
	public static final int C7 = 51;
	public static final int D7 = 52;
	/**
	 * E7 = 55 follows D7 = 52, leaving 53 and 54 (2130969471 and 2130969475) unnamed. L7 = 62
	 * selects the final entry, 2130969563.
	 */
	public static final int E7 = 55;
	public static final int F7 = 56;
	public static final int G7 = 57;
	public static final int H7 = 58;
	public static final int I7 = 59;
	public static final int J7 = 60;
	public static final int K7 = 61;
	public static final int L7 = 62;

	/**
	 * Three entries, each named. The first, 16842804, also opens O3, Q7 and i0, where it is
	 * likewise index 0.
	 */
	public static final int[] M7 = new int[]{16842804, 2130968931, 2130968932};
	public static final int N7 = 0;
	public static final int O7 = 1;
	public static final int P7 = 2;

	/**
	 * Seven entries, each named; X7 = 6 selects 2130968648, the only entry above 16843087.
	 */
	public static final int[] Q7 = new int[]{16842804, 16842965, 16842998, 16843071, 16843072, 16843087, 2130968648};
	public static final int R7 = 0;
	public static final int S7 = 1;
	public static final int T7 = 2;
	public static final int U7 = 3;
	public static final int V7 = 4;
	public static final int W7 = 5;
	public static final int X7 = 6;


}
