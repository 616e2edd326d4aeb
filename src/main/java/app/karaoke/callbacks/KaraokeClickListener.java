/*
 * Handles every button on the karaoke screen in one View.OnClickListener, with actionId selecting
 * the behaviour: close, finish a take, open the explanation screen, collect the song, transport
 * controls, mode switches, and record/pause/resume. The recording cases read and write the
 * AudioRecorder singleton directly. They change its status, audioRecord, listener callbacks, jobs
 * and timers in a fixed order, so listener notifications always follow the status change. The wave
 * view's animation is started, stopped or reset alongside each state change. The record button
 * checks the RECORD_AUDIO permission first, and if it is missing, PermissionX requests it with
 * KaraokeActivityHelper supplying the rationale dialogs.
 */
package app.karaoke.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioRecord;
import android.view.View;

import app.binding.KaraokeActivityBinding;
import com.google.gson.Gson;
import com.permissionx.guolindev.PermissionX;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import listeners.ToastUtil;

import com.solsazo.tygsmusic.R;
import com.solsazo.tygsmusic.logic.bean.SongInfo;
import com.solsazo.tygsmusic.logic.bean.db.KaraokeSongDB;
import com.solsazo.tygsmusic.ui.base.BaseActivity;
import com.solsazo.tygsmusic.ui.custom.KaraokeWaveView;
import com.solsazo.tygsmusic.ui.karaoke.KaraokeActivity;
import com.solsazo.tygsmusic.ui.karaoke.KaraokeExplainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.TimerTask;

import org.litepal.crud.LitePalSupport;

import xg.AudioRecorder;
import xg.RecorderListener;
import xg.WavMergeTask;

public final class KaraokeClickListener implements View.OnClickListener {
    public final int actionId;
    public final KaraokeActivity activity;

    public KaraokeClickListener(KaraokeActivity karaokeActivity, int id) {
        this.actionId = id;
        this.activity = karaokeActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // These are local aliases for the three recorder states. Enum constants are singletons, so
        // the == comparisons below are exact.
        AudioRecorder.RecordStatus recordStatus = AudioRecorder.RecordStatus.STATUS_IDLE;
        AudioRecorder.RecordStatus recordStatus2 = AudioRecorder.RecordStatus.STATUS_PAUSE;
        AudioRecorder.RecordStatus recordStatus3 = AudioRecorder.RecordStatus.STATUS_START;
        switch (this.actionId) {
            case 0:
                Activity activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.finish();
                return;
            // Finishes the current take. The progress dialog appears and the wave is reset before
            // the recorder is touched.
            case 1:
                BaseActivity activity2 = this.activity;
                Intrinsics.checkNotNullParameter(activity2, "this$0");
                activity2.showProgressDialog(true);
                ((KaraokeActivityBinding) activity2.getBinding()).includeAnim.waveView.reset();
                AudioRecorder audioRecorder = AudioRecorder.getInstance();
                AudioRecorder audioRecorder2 = AudioRecorder.getInstance();
                AudioRecorder.RecordStatus recordStatus4 = audioRecorder2.status;
                // The recorder is stopped only while it is recording or paused. An idle recorder
                // leaves this case with nothing merged.
                if (recordStatus4 == recordStatus3 || recordStatus4 == recordStatus2) {
                    AudioRecord audioRecord = audioRecorder2.audioRecord;
                    if (audioRecord != null) {
                        // Capture stops before the status changes, so the listener sees IDLE only
                        // after the hardware has stopped.
                        audioRecord.stop();
                    }
                    audioRecorder2.status = recordStatus;
                    RecorderListener recorderListener = audioRecorder2.listener;
                    if (recorderListener != null) {
                        recorderListener.onStatusChanged(recordStatus);
                    }
                    CoroutineScope executorScope = audioRecorder2.recordingJob;
                    if (executorScope != null) {
                        // Cancels the scope that writes recorded audio before the segments are
                        // collected.
                        CoroutineScopeKt.cancel(executorScope, null);
                    }
                    // Each segment name becomes a full path under outputDir. For example,
                    // outputDir "/rec" with names seg1 and seg2 gives "/rec" + separator + "seg1"
                    // and "/rec" + separator + "seg2", kept in recording order.
                    if (audioRecorder2.segmentNames.size() > 0) {
                        ArrayList arrayList = new ArrayList();
                        Iterator<String> it = audioRecorder2.segmentNames.iterator();
                        while (it.hasNext()) {
                            arrayList.add(audioRecorder2.outputDir + File.separator + it.next());
                        }
                        // The names are cleared after being copied, so the merge works on its own
                        // list and the recorder starts the next take with no segments.
                        audioRecorder2.segmentNames.clear();
                        try {
                            RecorderListener recorderListener2 = audioRecorder2.listener;
                            if (recorderListener2 != null) {
                                // onReady fires before the merge is launched, not when it
                                // completes.
                                recorderListener2.onReady();
                            }
                            // ATOMIC: stopRecording below cancels mergeJob, which must not stop the merge before it runs.
                            BuildersKt.launch(audioRecorder2.mergeJob = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.ATOMIC, (scope, continuation) -> {
                                new WavMergeTask(audioRecorder2, arrayList).merge();
                                return Unit.INSTANCE;
                            });
                        } catch (IllegalStateException e) {
                            // A failure to launch is only logged. stopRecording and cancelTimers
                            // still run afterwards.
                            e.printStackTrace();
                        }
                    }
                    // Runs whether or not there were segments, ending the take and cancelling
                    // timers with the false flag.
                    audioRecorder2.stopRecording();
                    audioRecorder2.cancelTimers(false);
                    return;
                }
                return;
            case 2:
                Context context = this.activity;
                Intrinsics.checkNotNullParameter(context, "this$0");
                // Opens the karaoke explanation screen on top of this activity.
                context.startActivity(new Intent(context, KaraokeExplainActivity.class));
                return;
            case 3:
                KaraokeActivity activity3 = this.activity;
                Intrinsics.checkNotNullParameter(activity3, "this$0");
                SongInfo songInfo = (SongInfo) activity3.getMainPlayer().getCurrentItem();
                // With no current song, the collect button does nothing.
                if (songInfo != null) {
                    LitePalSupport litePalSupport = activity3.collectedSong;
                    // A null collectedSong means the song is not collected. A new KaraokeSongDB
                    // row is saved holding the song id, the song as Gson JSON, the user uid and
                    // the current time in milliseconds. Otherwise the existing row is deleted and
                    // the field cleared, so repeated taps alternate between save and delete.
                    if (litePalSupport == null) {
                        String json = new Gson().toJson(songInfo);
                        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(currentData)");
                        activity3.collectedSong = new KaraokeSongDB(0L, songInfo.getSongId(), json, activity3.getUserManager().getUserUid(), System.currentTimeMillis());
                        activity3.collectedSong.save();
                    } else {
                        litePalSupport.delete();
                        activity3.collectedSong = null;
                    }
                    // The button is refreshed after either branch, so its look follows
                    // collectedSong.
                    activity3.updateCollectButton();
                    return;
                }
                return;
            case 4:
                KaraokeActivity activity4 = this.activity;
                Intrinsics.checkNotNullParameter(activity4, "this$0");
                activity4.getMainPlayer().togglePlay();
                return;
            case 5:
                KaraokeActivity activity5 = this.activity;
                Intrinsics.checkNotNullParameter(activity5, "this$0");
                // Skipping to another song is allowed only when checkRecordingIdle returns true.
                if (activity5.checkRecordingIdle()) {
                    activity5.getMainPlayer().playPrevious();
                    return;
                }
                return;
            case 6:
                KaraokeActivity activity6 = this.activity;
                Intrinsics.checkNotNullParameter(activity6, "this$0");
                // Applies the same idle check as previous, so a take is never cut by a track
                // change from this button.
                if (activity6.checkRecordingIdle()) {
                    activity6.getMainPlayer().playNext();
                    return;
                }
                return;
            case 7:
                KaraokeActivity activity7 = this.activity;
                Intrinsics.checkNotNullParameter(activity7, "this$0");
                // Restarts the take: the current recording stops, the wave resets, and the song is
                // seeked to 0 before recording starts, so the new take begins with playback at the
                // start.
                AudioRecorder audioRecorder3 = AudioRecorder.getInstance();
                AudioRecorder.getInstance().stopRecording();
                ((KaraokeActivityBinding) activity7.getBinding()).includeAnim.waveView.reset();
                activity7.getMainPlayer().seekTo(0L);
                activity7.startRecording();
                return;
            case 8:
                KaraokeActivity activity8 = this.activity;
                Intrinsics.checkNotNullParameter(activity8, "this$0");
                // ORIGINAL is always allowed. Case 9 sets ACCOMPANY only when a video exists.
                activity8.modelState = KaraokeActivity.ModelState.ORIGINAL;
                activity8.refreshModelChoice();
                return;
            case 9:
                KaraokeActivity activity9 = this.activity;
                Intrinsics.checkNotNullParameter(activity9, "this$0");
                // Without a video the mode stays unchanged and only a toast is shown.
                if (activity9.hasYoutubeVideo) {
                    activity9.modelState = KaraokeActivity.ModelState.ACCOMPANY;
                    activity9.refreshModelChoice();
                    return;
                }
                String string = activity9.getString(R.string.video_no_bz);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.video_no_bz)");
                ToastUtil.show(string);
                return;
            case 10:
                KaraokeActivity activity10 = this.activity;
                Intrinsics.checkNotNullParameter(activity10, "this$0");
                // If the permission is granted, the action depends on the status. IDLE starts a
                // take, START pauses it, PAUSE resumes it, and any other status does nothing.
                if (PermissionX.isGranted(activity10, "android.permission.RECORD_AUDIO")) {
                    AudioRecorder audioRecorder4 = AudioRecorder.getInstance();
                    if (AudioRecorder.getInstance().status == recordStatus) {
                        activity10.startRecording();
                        return;
                    } else if (AudioRecorder.getInstance().status == recordStatus3) {
                        // Pausing cancels the wave's animation task and redraws it, so the wave
                        // freezes rather than clearing.
                        KaraokeWaveView karaokeWaveView = ((KaraokeActivityBinding) activity10.getBinding()).includeAnim.waveView;
                        TimerTask timerTask = karaokeWaveView.getAnimationTask();
                        if (timerTask != null) {
                            timerTask.cancel();
                        }
                        karaokeWaveView.invalidate();
                        AudioRecorder audioRecorder5 = AudioRecorder.getInstance();
                        // Pausing stops capture and sets PAUSE before notifying. Unlike finishing,
                        // it leaves recordingJob and segmentNames alone, and it cancels timers
                        // with true rather than false.
                        if (audioRecorder5.status == recordStatus3) {
                            AudioRecord audioRecord2 = audioRecorder5.audioRecord;
                            if (audioRecord2 != null) {
                                audioRecord2.stop();
                            }
                            audioRecorder5.status = recordStatus2;
                            RecorderListener recorderListener3 = audioRecorder5.listener;
                            if (recorderListener3 != null) {
                                recorderListener3.onStatusChanged(recordStatus2);
                            }
                            audioRecorder5.cancelTimers(true);
                            return;
                        }
                        return;
                    } else if (AudioRecorder.getInstance().status == recordStatus2) {
                        ((KaraokeActivityBinding) activity10.getBinding()).includeAnim.waveView.startAnimation();
                        AudioRecorder audioRecorder6 = AudioRecorder.getInstance();
                        if (audioRecorder6.status == recordStatus2) {
                            audioRecorder6.recordAndSave();
                            audioRecorder6.status = recordStatus3;
                            RecorderListener recorderListener4 = audioRecorder6.listener;
                            if (recorderListener4 != null) {
                                recorderListener4.onStatusChanged(recordStatus3);
                            }
                            audioRecorder6.startTimer();
                            return;
                        }
                        return;
                    } else {
                        return;
                    }
                } else {
                    // The result callback is empty, so granting does not start recording. The user
                    // must press the button again.
                    PermissionX.init(activity10).permissions("android.permission.RECORD_AUDIO")
                            .onExplainRequestReason(new KaraokeActivityHelper(activity10, 1))
                            .onForwardToSettings(new KaraokeActivityHelper(activity10, 2))
                            .request((allGranted, grantedList, deniedList) -> { });
                    return;
                }
            // Any other id, including negatives, clicks includeSing.iconFirst, so that view's own
            // listener runs.
            default:
                BaseActivity activity11 = this.activity;
                Intrinsics.checkNotNullParameter(activity11, "this$0");
                ((KaraokeActivityBinding) activity11.getBinding()).includeSing.iconFirst.performClick();
                return;
        }
    }
}
