/*
 * Photo attendance screen. dispatchTakePictureIntent has the camera write a JPEG into a new file
 * and keeps that file's path in photoPath. onActivityResult then reads the file back, builds a
 * mark typed "Foto" with the trimmed title as its note, and passes it to AttendanceMarks.sendMark
 * with a PhotoSubmitResponseHandler tagged "2422". The path must be stored before the camera
 * starts, because the result callback finds the file only through that field.
 */
package com.valviria.sarasys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.listeners.PhotoClickListener;
import app.request.PhotoSubmitResponseHandler;

import java.io.File;
import java.nio.file.Files;

import kotlin.jvm.internal.Ref.BooleanRef;

import runtime.AttendanceMarks;

import viewbinding.ActivityFotoBinding;

/** Photo attendance: a titled photo is taken and sent as a mark (tag9 "2422"). */
public final class Foto extends AppCompatActivity {
    /**
     * Request code that onActivityResult matches; results for any other code are ignored.
     */
    static final int TAKE_PHOTO = 1;

    public ActivityFotoBinding binding;
    /** The file the camera writes the last photo to. */
    public String photoPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFotoBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        setTitle("Asistencia con Foto");
        findViewById(R.id.photo_button).setOnClickListener(new PhotoClickListener(this, 0));
        findViewById(R.id.share_button).setOnClickListener(new PhotoClickListener(this, 1));
    }

    public void dispatchTakePictureIntent() {
        try {
            // Files go in the app's external pictures directory, and the millisecond prefix plus
            // createTempFile's own suffix keep their names apart.
            File file = File.createTempFile("FOTO_" + System.currentTimeMillis() + "_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES));
            photoPath = file.getAbsolutePath();
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT makes the camera write the full image into this file, shared through
            // the FileProvider authority the app declares.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, "com.valviria.sarasys.fileprovider", file));
            startActivityForResult(intent, TAKE_PHOTO);
        } catch (Exception e) {
            // e.g. SecurityException while the camera permission just asked for is not granted yet
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture sends nothing and leaves photoPath as it was.
        if (requestCode != TAKE_PHOTO || resultCode != RESULT_OK) return;
        try {
            byte[] photo = Files.readAllBytes(new File(photoPath).toPath());
            String[] m = AttendanceMarks.newMark(this, "Foto", binding.titleInput.getText().toString().trim());
            // When maremow is 0, sendMark stores the mark on the phone only, and this handler,
            // with its photo, is never called.
            AttendanceMarks.sendMark(this, m, new PhotoSubmitResponseHandler(new BooleanRef(), "2422", this, m[0], m[1], m[2], m[3], m[4],
                    m[5], m[6], photoPath, photo));
        } catch (Exception e) {
            // A read or send failure only shows its message, and no mark is sent.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
