/*
 * QR attendance screen. Its four buttons get a QrcodeClickListener with indexes 0 to 3.
 * sendAttendance builds a mark whose type comes from the seek bar and passes it to
 * AttendanceMarks.sendMark with an AttendanceCallback that holds the mark's seven fields.
 */
package com.valviria.sarasys;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.listeners.QrcodeClickListener;
import app.listeners.SeekBarProgressListener;
import app.request.AttendanceCallback;

import databinding.ActivityQrcodeBinding;

import kotlin.jvm.internal.Ref.BooleanRef;

import runtime.AttendanceMarks;

import util.AppConstants;

/** QR attendance: the seek bar picks the mark type, the fourth button sends it. */
public final class Qrcode extends AppCompatActivity {
    private static final int[] BUTTONS = {R.id.mark_button0, R.id.mark_button1, R.id.mark_button2, R.id.mark_button3};

    public ActivityQrcodeBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityQrcodeBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        setTitle("Asistencia QR");
        for (int mode = 0; mode < BUTTONS.length; mode++) findViewById(BUTTONS[mode]).setOnClickListener(new QrcodeClickListener(this, mode));
        // Mode 1 here, while Mmovil registers the same listener class with mode 0.
        binding.levelSeekBar.setOnSeekBarChangeListener(new SeekBarProgressListener(this, 1));
    }

    public void sendAttendance() {
        // As in Mmovil, progress 0 to 2 maps to Entrada, Salida or Refrigerio, and the note is
        // left empty.
        String[] m = AttendanceMarks.newMark(this, AppConstants.MARK_TYPES[binding.levelSeekBar.getProgress()], "");
        AttendanceMarks.sendMark(this, m, new AttendanceCallback(new BooleanRef(), this, m[0], m[1], m[2], m[3], m[4], m[5], m[6]));
    }
}
