/*
 * Attendance screen without a photo. The seek bar's position picks the mark type from
 * AppConstants.MARK_TYPES. The send button builds a mark of that type and hands it to
 * AttendanceMarks.sendMark with a PhotoSubmitResponseHandler tagged "2411", an empty path and no
 * bytes.
 */
package com.valviria.sarasys;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.MmovilClickListener;
import app.listeners.SeekBarProgressListener;
import app.request.PhotoSubmitResponseHandler;
import app.util.AppUtil;

import databinding.ActivityMmovilBinding;

import kotlin.jvm.internal.Ref.BooleanRef;

import runtime.AttendanceMarks;

import util.AppConstants;

/** Mobile attendance: the seek bar picks the mark type, the send button marks it. */
public final class Mmovil extends AppCompatActivity {
    private static final int[] BUTTONS = {R.id.mark_button0, R.id.mark_button1, R.id.mark_button2, R.id.mark_button3};

    public ActivityMmovilBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMmovilBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        setTitle("Asistencia Móvil");
        // Each of the four buttons gets a listener carrying its own index, 0 to 3.
        for (int mode = 0; mode < BUTTONS.length; mode++) findViewById(BUTTONS[mode]).setOnClickListener(new MmovilClickListener(this, mode));
        findViewById(R.id.send_button).setOnClickListener(view -> sendMark());
        binding.levelSeekBar.setOnSeekBarChangeListener(new SeekBarProgressListener(this, 0));
        showTitle();
    }

    /** Shows the name of a random phrase, as the home screen does. */
    public void showTitle() {
        // Only the text before the first "|" is shown; a phrase without "|" is shown whole.
        binding.titleText.setText(AppUtil.fetchRandomSupport(this).split("\\|")[0]);
    }

    /** A mark without photo (tag9 "2411"). */
    public void sendMark() {
        // The progress indexes MARK_TYPES, so it must stay between 0 and 2; for example, progress
        // 1 gives "Salida".
        String[] m = AttendanceMarks.newMark(this, AppConstants.MARK_TYPES[binding.levelSeekBar.getProgress()], "");
        AttendanceMarks.sendMark(this, m, new PhotoSubmitResponseHandler(new BooleanRef(), "2411", this, m[0], m[1], m[2], m[3], m[4], m[5],
                m[6], "", null));
    }
}
