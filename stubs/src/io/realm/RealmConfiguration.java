// Stand-in for Realm Java's io.realm.RealmConfiguration (in-memory, JVM). The name picks the
// in-memory store; schema version and migration settings are kept but have no effect.
package io.realm;

/**
 * Built via Builder; keeps a name, by default "default.realm", and settings that only toString
 * reads.
 */
public class RealmConfiguration {

    static final String DEFAULT_NAME = "default.realm";

    private final String name;
    private final long schemaVersion;
    private final boolean deleteRealmIfMigrationNeeded;

    private RealmConfiguration(Builder builder) {
        this.name = builder.name;
        this.schemaVersion = builder.schemaVersion;
        this.deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
    }

    /** The store name; Realm instances of configurations with equal names share one store. */
    String getName() {
        return name;
    }

    @Override
    public String toString() {
        return "RealmConfiguration{name=" + name + ", schemaVersion=" + schemaVersion
                + ", deleteRealmIfMigrationNeeded=" + deleteRealmIfMigrationNeeded + "}";
    }

    public static class Builder {
        private String name = DEFAULT_NAME;
        private long schemaVersion;
        private boolean deleteRealmIfMigrationNeeded;

        /**
         * Unlike Realm, where this constructor throws when Realm.init has not run, this stub works
         * without init.
         */
        public Builder() {
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder deleteRealmIfMigrationNeeded() {
            this.deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
