/*
 * Lets the user preview a captured photo, type a message and send both to a conversation. The
 * bitmap, file path and conversation id arrive in the fragment arguments, and the preview shows a
 * copy of the bitmap with its orientation corrected. Choosing send with a non-empty message
 * rescales and rewrites the photo file and uploads it. It then posts a message whose attachment
 * names the uploaded file, stores the server's reply locally and leaves the screen. A progress
 * dialog created at upload is passed through each callback and is dismissed on success or failure.
 */
package com.syvalix.inbox.controllers;

import com.syvalix.cincagent.R;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;


import com.syvalix.cincnetworking.ApiResponse;
import com.syvalix.cincnetworking.CincApiClient;
import com.syvalix.core.account.MyAccount;
import com.syvalix.core.communications.ConversationAttachment;
import com.syvalix.core.communications.ConversationMessage;
import com.syvalix.nucleus.utils.AppUtils;
import com.fullstory.instrumentation.InstrumentInjector;
import com.google.android.material.textfield.TextInputEditText;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import android.media.ExifInterface;

public class SharePhotoFragment extends Fragment {

	//members
	private String conversationDID;
	private static final String ARG_CONVERSATION_DID = "conversationDID";
	/**
	 * Path of the photo on disk; it is read for EXIF orientation and, on send, overwritten with
	 * the rescaled JPEG before upload.
	 */
	private String photoFilePath;
	private TextInputEditText messageInput;
	/**
	 * Preview image; onCreateView replaces it with a rotated copy when the EXIF data asks for one.
	 */
	private Bitmap previewBitmap;

	private static final String ARG_PHOTO = "photo";
	private static final String ARG_PHOTO_FILE_PATH = "photoFilePath";

	private void showSendingMessage(ProgressDialog progressDialog) {
		progressDialog.setMessage(getString(R.string.sendingMessage));
	}

	/**
	 * Runs after the message is accepted. The JSON reply is stored as a ConversationMessage in one
	 * Realm transaction, and try-with-resources closes the Realm. Only then does the screen go
	 * back.
	 */
	private void onMessageSent(ProgressDialog progressDialog, JSONObject response) {
		progressDialog.dismiss();

		try (Realm db = Realm.getDefaultInstance()) {
			db.executeTransaction((realm) -> {
				ConversationMessage msg = realm.createObjectFromJson(ConversationMessage.class, response);
			});
		}

		getActivity().onBackPressed();
	}

	/**
	 * Shared failure path for upload and send errors: it logs the error code and body, closes the
	 * dialog and shows a failure toast.
	 */
	private void onSendFailed(ProgressDialog progressDialog, String errno, String body) {
		InstrumentInjector.log_i("ConversationFragment", "addConversationMessage - ***FAILURE*** - " + errno + " " + body);
		progressDialog.dismiss();
		AppUtils.showCustomToast(
				getString(R.string.sendFailed),
				getActivity(),
				ContextCompat.getColor(getActivity(), R.color.failureToast));
	}

	/**
	 * Upload success callback. It does nothing once the fragment is detached, since it needs the
	 * activity and the message field. It uses only the first file entry in the upload reply,
	 * attaching it as a Photo under the server's file name, and then sends the typed text with it.
	 */
	private void sendPhotoMessage (ProgressDialog progressDialog, JSONObject response) {
		if(isAdded()) {
			ApiResponse apiResponse = new ApiResponse(response);
			List<ApiResponse.FileInfo> list = apiResponse.getData().getFiles();
			ApiResponse.FileInfo fileInfo = list.get(0);

			ArrayList<ConversationAttachment> attachments = new ArrayList<>();
			attachments.add(new ConversationAttachment("Photo", fileInfo.getFileName()));
			String senderId = MyAccount.getInstance().getMDID();
			String userDID = MyAccount.getInstance().getUserDID();

			String message = messageInput.getText().toString();
			// The dialog text is switched to the sending message on the UI thread, since this
			// callback is not assumed to run there.
			getActivity().runOnUiThread(() -> {
				showSendingMessage(progressDialog);
			});


			CincApiClient.getInstance().addConversationMessage(conversationDID, senderId, userDID, message, attachments,

					getActivity(),
					(JSONObject msgResponse) -> onMessageSent(progressDialog, msgResponse),
					(String errno, String body) -> onSendFailed(progressDialog, errno, body));
		}
	}

	/**
	 * The bitmap is stored in the arguments as a Parcelable, so onCreate and onCreateView can read
	 * it back from there.
	 */
	public static SharePhotoFragment newInstance (String conversationDID, Bitmap bitmap,  String previewfilePath) {

		SharePhotoFragment fragment = new SharePhotoFragment();
		Bundle args = new Bundle();
		args.putParcelable(ARG_PHOTO, bitmap);
		args.putString(ARG_PHOTO_FILE_PATH, previewfilePath);
		args.putString(ARG_CONVERSATION_DID, conversationDID);
		fragment.setArguments(args);


		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		previewBitmap = getArguments().getParcelable(ARG_PHOTO);
		photoFilePath = getArguments().getString(ARG_PHOTO_FILE_PATH);
		conversationDID = getArguments().getString(ARG_CONVERSATION_DID);

	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Clearing the menu first means the toolbar shows only this fragment's items, such as the
		// send action.
		menu.clear();
		inflater.inflate(R.menu.share_photo_menu, menu);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		setHasOptionsMenu(true);
		View view = inflater.inflate(R.layout.fragment_share_photo, container, false);
		Toolbar toolbar = (Toolbar) view.findViewById(R.id.sharePhotoToolbar);

		if (getActivity() instanceof AppCompatActivity) {
			toolbar.setTitle(getString(R.string.sharePhotoTitle));

			AppCompatActivity activity = (AppCompatActivity) getActivity();
			activity.setSupportActionBar(toolbar);
			activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			toolbar.setNavigationOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							getActivity().onBackPressed();
						}
					});
		}

		// Determine if we need to rotate the bitmap
		try {
			// Any failure here, such as a null path or unreadable EXIF data, is printed and the
			// preview keeps the unrotated bitmap.
			File photoFile = new File(photoFilePath);
			Uri imageUri = Uri.fromFile(photoFile);
			previewBitmap = getArguments().getParcelable(ARG_PHOTO);
			// An immutable copy is rotated because rotateBitmap recycles its input, so the bitmap
			// held in the arguments stays usable. For EXIF value 6, a 640x480 copy becomes a
			// 480x640 preview.
			previewBitmap = correctOrientation(previewBitmap.copy(previewBitmap.getConfig(), false), imageUri);
		} catch (Exception e) {
			e.printStackTrace();
		}

		ImageView photoPreview = (ImageView) view.findViewById(R.id.sharePhotoPreview);
		photoPreview.setImageBitmap(previewBitmap);

		messageInput = (TextInputEditText) view.findViewById(R.id.sharePhotoMessage);


		return view;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int i = item.getItemId();
		if (i == R.id.actionSend) {
			// Only an exactly empty string blocks sending; a message made of spaces still uploads.
			// The super result is returned for every item.
			if(!messageInput.getText().toString().equals("")){
				uploadPhotoFile();
			} else {
				AppUtils.showCustomToast(getString(R.string.emptyMessage), getActivity(),
						ContextCompat.getColor(getActivity(), R.color.emptyMessageToast));
			}

		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Builds a rotated bitmap and then recycles the source, so callers must not use the source
	 * afterwards; passing true as the filter flag smooths the resampled pixels.
	 */
	private Bitmap rotateBitmap(Bitmap source, int angle) {
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		Bitmap bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
				matrix, true);
		source.recycle();
		return bitmap;
	}

	private Bitmap correctOrientation(Bitmap bitmap, Uri imageUri) throws IOException {
		int orientation;
		// Above API 23 the EXIF data is read from a stream opened by the content resolver; older
		// versions read it by file path. A missing orientation tag counts as normal.
		if (Build.VERSION.SDK_INT > 23) {
			try (InputStream inputStream = getActivity().getContentResolver().openInputStream(imageUri)) {
				orientation = new ExifInterface(inputStream).getAttributeInt(
						ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			}
		} else {
			orientation = new ExifInterface(imageUri.getPath()).getAttributeInt(
					ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
		}
		Bitmap modified;

		// EXIF orientation values: 6 = rotated 90, 3 = rotated 180, 8 = rotated 270
		switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				modified = rotateBitmap(bitmap, 90);
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				modified = rotateBitmap(bitmap, 180);
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				modified = rotateBitmap(bitmap, 270);
				break;
			// Normal, undefined and mirrored values return the same bitmap object, not a copy.
			default:
				modified = bitmap;
				break;
		}
		return modified;
	}

	private void uploadPhotoFile() {
		ProgressDialog progressDialog = ProgressDialog.show(getActivity(), "", getString(R.string.uploadingPhoto));
		String iqId = MyAccount.getInstance().getGKDID();
		// The name joins the account id and the current milliseconds, so id abc at 1234 ms gives
		// abc1234.png.
		String filename = iqId + System.currentTimeMillis() + ".png";

		Bitmap photo = BitmapFactory.decodeFile(photoFilePath);
		try {
			File photoFile = new File(photoFilePath);
			Uri imageUri = Uri.fromFile(photoFile);
			photo = correctOrientation(photo, imageUri);

			// Both sides shrink to 80 percent and are truncated: 4000x3000 becomes 3200x2400, and
			// a side of 1001 becomes 800.
			photo = Bitmap.createScaledBitmap(
					photo,
					(int) (photo.getWidth() * 0.8),
					(int) (photo.getHeight() * 0.8),
					true
			);

			// The reduced image is written as JPEG at quality 75 over the original file, and that
			// file is what gets uploaded. If any step throws, the error is printed and the upload
			// still goes ahead with the file as it stands.
			FileOutputStream fos = new FileOutputStream(photoFilePath);
			photo.compress(Bitmap.CompressFormat.JPEG, 75, fos);

			fos.flush();
			fos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		CincApiClient.getInstance().uploadFile(
				filename,
				new File(photoFilePath),
				(JSONObject response) -> sendPhotoMessage(progressDialog, response),
				(String errno, String body) -> {
					// A failed upload is logged and then handled as a failed send, on the UI thread.
					InstrumentInjector.log_e("SharePhotoFragment", "ERROR: " + errno + " : " + body);
					if (isAdded()) {
						getActivity().runOnUiThread(() -> onSendFailed(progressDialog, errno, body));
					}
				}
		);
	}
}
