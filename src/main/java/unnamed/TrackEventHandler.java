/*
 * Flow collector whose type picks one of two behaviours in emit: type 0 takes a pair of track id
 * and IntelligentParams and applies the params through AudioEffectsController, while any other
 * type takes a list of Track and stores it in PlaybackController, realigning trackIndex and
 * feedState with currentTrackId. Both branches finish synchronously and return Unit without using
 * the continuation.
 */
package unnamed;

import com.velvania.app.core.data.Track;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * Flow collectors: type 0 applies parameters for the current track in
 * {@link AudioEffectsController}; type 1 syncs the track list and the
 * current index of {@link PlaybackController}.
 */
public final class TrackEventHandler implements FlowCollector<Object> {

    /**
     * These two shared instances differ only by type, which selects the branch in emit().
     */
    public static final TrackEventHandler playbackHandler = new TrackEventHandler(0);
    public static final TrackEventHandler tracksHandler   = new TrackEventHandler(1);

    public final int type;

    public TrackEventHandler(int type) { this.type = type; }

    @Override
    public Object emit(Object value, Continuation continuation) {
        switch (type) {
            case 0: {
                kotlin.Pair pair = (kotlin.Pair) value;
                String trackId = (String) pair.getFirst();
                IntelligentParams data = (IntelligentParams) pair.getSecond();
                // Params are applied only while effects are not suspended, the pair's id matches
                // currentTrack under qM.f, and the current mode state counts as intelligent;
                // otherwise the emission is dropped.
                if (!AudioEffectsController.suspended && qM.f(trackId, AudioEffectsController.currentTrack)) {
                    EffectState mode = (EffectState) AudioEffectsController.modeState.getValue();
                    if (AudioEffectsController.isIntelligentMode(mode.mode)) {
                        AudioEffectsController.applyIntelligentParams(data);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                @SuppressWarnings("unchecked")
                List<Track> tracks = (List<Track>) value;
                // In playlist mode every incoming list is ignored. Otherwise a strict prefix is
                // skipped: with trackList [A, B, C], an incoming [A, B] returns early, while [A,
                // X] or [A, B, C, D] replaces the list.
                if (!PlaybackController.playlistMode) {
                    // A shorter incoming list that equals CollectionsKt.take(trackList, tracks.size()) is
                    // skipped, so the current, longer list is kept.
                    if (tracks.size() < PlaybackController.trackList.size()
                            && CollectionsKt.take(PlaybackController.trackList, tracks.size())
                                .equals(tracks)) {
                        return Unit.INSTANCE;
                    }
                    PlaybackController.trackList = tracks;
                    String id = PlaybackController.currentTrackId;
                    if (id != null) {
                        Iterator it = tracks.iterator();
                        // found stays -1 when no track id matches currentTrackId, which leaves
                        // trackIndex and feedState untouched.
                        int found = -1;
                        int idx = 0;
                        while (it.hasNext()) {
                            Object t = it.next();
                            if (qM.f(((Track) t).getId(), id)) {
                                found = idx;
                                break;
                            }
                            idx++;
                        }
                        int pos = found;
                        // feedState is set only when the index actually moves: if the current id
                        // now sits at position 3 and trackIndex was 2, both become 3.
                        if (pos >= 0 && pos != PlaybackController.trackIndex) {
                            PlaybackController.trackIndex = pos;
                            MutableStateFlow state = PlaybackController.feedState;
                            Integer curIdx = pos;
                            state.setValue(curIdx);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
