/*
 * Records microphone audio into an AAC file in an MPEG-4 container under the app's files
 * directory, using one toggle button. Whether recorder is null is the toggle state: startRecording
 * creates it, and stopRecording or any failure releases it and sets it back to null. A clean stop
 * returns the file path and the elapsed whole seconds as the activity result. onDestroy releases a
 * recorder that is still running.
 */
package com.ralrimex.taskone.ui.workflow;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;

import com.caltetor.data.local.entity.taskone.WorkflowItemEntity;
import com.caltetor.data.translation.TranslationUtils;
import com.ralrimex.taskone.ui.SimpleScreenActivity;

import java.io.File;

/**
 * Records a voice note for a workflow item. The first tap starts recording, the second stops it
 * and returns the file under "audio" and its length in seconds under "duration".
 */
public class RecordActivity extends SimpleScreenActivity {

    /**
     * Non-null only while recording; the button handler uses this to choose between start and
     * stop.
     */
    private MediaRecorder recorder;
    /**
     * Set on each start; its path is returned on a clean stop and the file is deleted if stop
     * fails.
     */
    private File audioFile;
    /**
     * Taken from elapsedRealtime, which keeps counting through device sleep and ignores wall-clock
     * changes.
     */
    private long startedAt;

    public static Intent newIntent(Activity activity, WorkflowItemEntity workflowItemEntity) {
        return newIntent(activity, RecordActivity.class, TranslationUtils.translate("Voice Note"), workflowItemEntity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showButton("Record", v -> {
            if (recorder == null) {
                startRecording();
            } else {
                stopRecording();
            }
        });
    }

    private void startRecording() {
        try {
            // The millisecond timestamp in the name keeps successive recordings from overwriting
            // each other.
            audioFile = new File(getFilesDir(), "VOICE_" + System.currentTimeMillis() + ".m4a");
            recorder = new MediaRecorder();
            // MediaRecorder requires this order of calls: source, format, encoder, output file,
            // prepare, start. A different order throws IllegalStateException.
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(audioFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            startedAt = SystemClock.elapsedRealtime();
            showText(TranslationUtils.translate("Recording…"));
            // Relabels the same button; the next tap goes to stopRecording because recorder is now
            // set.
            dataBinding.button.setText(TranslationUtils.translate("Stop and save"));
        } catch (Exception e) {
            // Releases any partly configured recorder and clears it, so the next tap starts fresh.
            if (recorder != null) {
                recorder.release();
            }
            recorder = null;
            showMessage(e.getMessage());
        }
    }

    private void stopRecording() {
        try {
            // stop throws a RuntimeException when no valid audio was captured, for example on a
            // tap right after start; the file is then unusable and is deleted.
            recorder.stop();
        } catch (RuntimeException e) {
            recorder.release();
            recorder = null;
            audioFile.delete();
            showMessage(e.getMessage());
            return;
        }
        recorder.release();
        recorder = null;
        Intent data = new Intent();
        data.putExtra("audio", audioFile.getAbsolutePath());
        // Truncated to whole seconds: 2500 ms gives 2, and anything under a second gives 0.
        data.putExtra("duration", (int) ((SystemClock.elapsedRealtime() - startedAt) / 1000));
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Frees the microphone if the screen closes in the middle of a recording.
        if (recorder != null) {
            recorder.release();
        }
        super.onDestroy();
    }
}
