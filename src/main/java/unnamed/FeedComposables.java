/*
 * Compose screens of the recommend feed player. PlayerScreen pages through RecommendUiState.tracks
 * and sends each page through TrackRow, to TrackItem for audio or VideoRow for video. It then
 * layers the error, loading and sheet views over the pager. LyricsPanel turns KRC, LRC or plain
 * lyrics into timed LyricLine lists and picks the line and the highlight for the position.
 * ProgressBar draws the rail, the buffered and played parts, node markers and a thumb. Each
 * composable folds its parameters' change states into a dirty mask, may skip its body when every
 * checked slot is unchanged, caches values in the composer keyed on their inputs, and leaves a
 * restart lambda with its arguments at each exit.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import com.velvania.app.R;
import com.velvania.app.core.data.Track;
import com.velvania.app.core.data.TrackKt;
import com.velvania.app.core.data.TrackNode;
import com.velvania.app.core.data.TrackStats;
import com.velvania.app.core.data.store.HistoryEntry;
import com.velvania.app.core.data.store.MusicStores;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.jvm.functions.Function2;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

/**
 * Holds only static members: the composables below and the constants they read. It keeps no
 * instance state.
 */
public abstract class FeedComposables {
    /**
     * The backdrop color shared by PlayerScreen's outer box and VideoRow's full-size background.
     * It is built once from a packed long literal through RO0.e.
     */
    public static final long backgroundColor = RO0.e(4279374354L);
    public static final CubicBezier easeInOut = new CubicBezier(0.65F, 0.0F, 0.9F, 1.0F);
    public static final CubicBezier easeOut = new CubicBezier(0.25F, 0.1F, 0.25F, 1.0F);
    /**
     * The code reads these by group number. For lineTagRegex, parseLyrics takes groups 1 to 3 as
     * the minutes, seconds and fraction digits of a time tag. For lyricsRegex, LyricsPanel takes
     * group 1 as a KRC line start and group 2 as that line's body. The matches of wordTagRegex
     * inside that body are the per-word tags.
     */
    public static final BK lineTagRegex = new BK("");
    public static final BK lyricsRegex = new BK("");
    public static final BK wordTagRegex = new BK("");

    /**
     * Lays out a column with content on top, a 4-unit spacer, and title below it as text at size
     * 11. TrackActions builds its collect, comment and share cells from it, with the formatted
     * count as the title.
     */
    public static final void TitledSection(UiModifier modifier, String title, Function2 content, UiComposer composer, int changed) {
        composer.b0(-665898007);
        int dirty;
        // Each parameter owns a 3-bit slot of changed and dirty: modifier uses mask 6 (codes 2/4),
        // title uses mask 0x30 (codes 16/32) and content uses mask 0x180 (codes 128/256). A slot
        // the caller left at zero is filled by asking the composer: the higher code if it reports
        // a change, else the lower one. A slot the caller already filled is kept as given.
        if ((changed & 6) == 0) {
            dirty = (composer.g(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.i(content) ? 256 : 128;
        }
        // (dirty & 0x93) == 146 holds only when bit 0 is clear and every slot carries its lower
        // code: 2 + 16 + 128 = 146. Even then the body is bypassed through composer.U() only when
        // composer.F() is also true. Any higher code forces the body to run.
        if ((dirty & 0x93) == 146 && composer.F()) {
            composer.U();
        } else {
            HorizontalAlign horizontal = yf.H;
            Ik columnPolicy = Gk.a(e9.d, horizontal, composer, 54);
            int keyHash = composer.P;
            qf0 localMap = composer.n();
            UiModifier materialized = qM.I(composer, modifier);
            Om nodeFactory = nm.b;
            // The node-emitting steps need composer.a to be a Q8. Otherwise
            // ComposablesKt.invalidApplier() throws, and the throw null after it is not reached.
            if (!(composer.a instanceof Q8)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.d0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.m0();
            }
            W8.p(composer, nm.e, columnPolicy);
            W8.p(composer, nm.d, localMap);
            o setKeyHash = nm.f;
            if (composer.O || !qM.f(composer.P(), keyHash)) {
                k7.o(keyHash, composer, keyHash, setKeyHash);
            }
            W8.p(composer, nm.c, materialized);
            // content receives its own slot moved down into the first slot (dirty >> 6 & 0xe), so
            // it can make its own skip decision. For example, a content code of 256 arrives as 4.
            content.invoke(composer, dirty >> 6 & 0xe);
            qq0.a(composer, androidx.compose.foundation.layout.d.f(Y50.b, 4));
            // The title's slot is shifted down the same way (dirty >> 3 & 0xe) and combined with
            // the fixed bits 0xd80 before it is passed to the text call.
            BF0.b(title, null, mk.b(0.85F, mk.d), fp0.d(11), null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    null, composer, dirty >> 3 & 0xe | 0xd80, 3072, 122866);
            composer.r(true);
        }
        // On the way out, the restart scope, when composer.v() returns one, receives a lambda
        // holding this call's own arguments and original changed value; here that is Xh0 with
        // variant 1. The other composables end the same way, each with its own holder class.
        co0 restartScope = composer.v();
        if (restartScope != null) {
            restartScope.d = new Xh0(modifier, title, content, changed, 1);
        }
    }

    /**
     * Draws a square of the given size, with rounded corners (16) on a fixed fill. It shows the
     * track picture, requested at 540, or a text element when pic is null or blank. The box's
     * graphics layer is built from an enter scale and, only while breathing, a looping scale.
     */
    public static final void AlbumCover(Track track, float size, boolean active, boolean breathing, UiComposer composer, int changed) {
        composer.b0(-1354861972);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.i(track) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.d(size) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(active) ? 256 : 128;
        }
        // The breathing slot is folded inline: bits 10-11 get 2048 or 1024 when the caller left
        // them clear. The result is tested against 0x493, where 1170 = 2 + 16 + 128 + 1024 means
        // all four slots report their lower code.
        if ((((changed & 0xc00) == 0 ? dirty | (composer.h(breathing) ? 2048 : 1024) : dirty) & 0x493) == 1170 && composer.F()) {
            composer.U();
        } else {
            // The enter scale animates toward 1.0 for the active cover and toward 0.94 otherwise.
            // A cover that stops being active therefore shrinks slightly, with 0.5 and 400 passed
            // as the spec arguments.
            kB0 enterScale = O6.a(active ? 1.0F : 0.94F, db.a0(0.5F, 400.0F, null, 4), "albumEnterScale", null, composer, 3120, 20);
            composer.Z(1365603387);
            FloatAnimation breathScale;
            // Only a breathing cover creates the repeating animation between 1.0 and 1.015, with
            // 3500 passed into its spec. Otherwise breathScale is null, and the layer block is
            // built with null in its place.
            if (breathing) {
                breathScale = Fb0.l(Fb0.Y("albumBreath", composer, 0), 1.0F, 1.015F, db.K(db.j0(3500, 0, Ox.a, 2), 2, 4),
                        "albumBreath", composer, 29112, 0);
            } else {
                breathScale = null;
            }
            composer.r(false);
            UiModifier sized = androidx.compose.foundation.layout.a.c(androidx.compose.foundation.layout.d.d(androidx.compose.foundation.layout.d.o(Y50.b,
                    size), 1.0F), 1.0F);
            composer.Z(1365622677);
            // Caching pattern used throughout this file: the value read from the composer is
            // reused unless a key changed or the value is the same object as the marker the other
            // methods call empty. In either of those cases a fresh value is built and handed back
            // through composer.j0. Here the keys are the two scale objects.
            boolean scaleChanged = composer.g(enterScale) | composer.g(breathScale);
            Object cachedLayer = composer.P();
            if (scaleChanged || cachedLayer == rm.a) {
                cachedLayer = new XG(breathScale, 4, enterScale);
                composer.j0(cachedLayer);
            }
            JE layerBlock = (JE) cachedLayer;
            composer.r(false);
            UiModifier container = androidx.compose.foundation.a.b(DQ.q(androidx.compose.ui.graphics.a.a(sized, layerBlock), Rs0.a(16)),
                    RO0.e(4280953386L), Cq.d);
            m00 boxPolicy = ye.e(yf.y, false);
            int keyHash = composer.P;
            qf0 localMap = composer.n();
            UiModifier materialized = qM.I(composer, container);
            Om nodeFactory = nm.b;
            if (!(composer.a instanceof Q8)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.d0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.m0();
            }
            W8.p(composer, nm.e, boxPolicy);
            W8.p(composer, nm.d, localMap);
            o setKeyHash = nm.f;
            if (composer.O || !qM.f(composer.P(), keyHash)) {
                k7.o(keyHash, composer, keyHash, setKeyHash);
            }
            W8.p(composer, nm.c, materialized);
            String pic = track.getPic();
            // A picture is used only when it is neither null nor blank. The request carries the
            // display title as its description and uses the full size and contentScale. The else
            // branch draws a text element at size 72 instead.
            if (pic != null && !StringsKt.isBlank(pic)) {
                composer.Z(-268525854);
                xJ request = new xJ((Context) composer.l(AndroidCompositionLocals_androidKt.b));
                request.c = pic;
                request.b(540);
                ImageRequest builtRequest = request.a();
                String displayTitle = track.getDisplayTitle();
                Vc contentScale = bo.a;
                so0.a(builtRequest, displayTitle, androidx.compose.foundation.layout.d.c, contentScale, composer, 1573248, 4024);
                composer.r(false);
            } else {
                composer.Z(-268042099);
                BF0.b("", null, mk.b(0.5F, mk.d), fp0.d(72), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, null, composer, 3462, 0, 131058);
                composer.r(false);
            }
            composer.r(true);
        }
        co0 restartScope = composer.v();
        if (restartScope != null) {
            restartScope.d = new mn0(track, size, active, breathing, changed);
        }
    }

    /**
     * Renders one feed page for an audio track. A full-size box is painted with the track's own
     * background color and given a gesture handler keyed on the track id. Its content, on0,
     * receives the track, active, the derived isCurrent, progress, all three callbacks and the
     * shared pressed state.
     */
    public static final void TrackItem(Track track, boolean active, TrackProgress progress, GE onClick, GE onLongPress, GE onPlay, UiComposer composer, int changed) {
        composer.b0(2069059137);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.i(track) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(active) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(progress) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.i(onClick) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.i(onLongPress) ? 16384 : 8192;
        }
        // onPlay's slot is folded inline. The skip test needs all six slots at their lower code: 2
        // + 16 + 128 + 1024 + 8192 + 65536 = 74898 under mask 0x12493.
        if ((((0x30000 & changed) == 0 ? dirty | (composer.i(onPlay) ? 131072 : 65536) : dirty) & 0x12493) == 74898 && composer.F()) {
            composer.U();
        } else {
            Vc empty = rm.a;
            kB0 playerState = SZ.r(PlayerStore.playerState, composer);
            // isCurrent needs three things: the caller marks the page active, the player reports
            // isPlaying, and the player's trackId equals this track's id. A paused track on the
            // active page therefore gives false.
            boolean isCurrent = active && ((PlayerState) playerState.getValue()).isPlaying
                    && qM.f(((PlayerState) playerState.getValue()).trackId, track.getId());
            String colorBg = track.getColorBg();
            composer.Z(-1835315772);
            // The background color is cached on the colorBg string, so parsing runs again only
            // when that string changes.
            boolean colorChanged = composer.g(colorBg);
            Object cachedColor = composer.P();
            if (colorChanged || cachedColor == empty) {
                String rawColor = track.getColorBg();
                String trimmed;
                if (rawColor != null) {
                    trimmed = StringsKt.trim(rawColor).toString();
                } else {
                    trimmed = null;
                }
                long color;
                // Input is trimmed before parsing, so ' #336699 ' is parsed as '#336699'. A null
                // value, or one that is empty after trimming, skips parsing and takes the same
                // literal used as the fallback below.
                if (trimmed != null && trimmed.length() != 0) {
                    Object parsed;
                    try {
                        // A string that Color.parseColor rejects throws; the throwable is caught
                        // and wrapped, and the check that follows turns it into the fallback.
                        long argb = RO0.d(Color.parseColor(trimmed));
                        parsed = new mk(argb);
                    } catch (Throwable error) {
                        parsed = oo0.j(error);
                    }
                    // Fall back to the default background when the color string is invalid
                    if (Jr0.a(parsed) != null) {
                        long fallback = RO0.e(4281348144L);
                        parsed = new mk(fallback);
                    }
                    color = ((mk) parsed).a;
                } else {
                    color = RO0.e(4281348144L);
                }
                mk boxedColor = new mk(color);
                composer.j0(boxedColor);
                cachedColor = boxedColor;
            }
            long background = ((mk) cachedColor).a;
            // pressed starts false and is created once for this call site. The same state object
            // goes to the gesture handler nn0 and to the content on0.
            Object cachedPressed = pH.c(-1835305900, composer, false);
            if (cachedPressed == empty) {
                cachedPressed = Wp0.t(Boolean.FALSE, d90.M);
                composer.j0(cachedPressed);
            }
            r80 pressed = (r80) cachedPressed;
            composer.r(false);
            UiModifier backgroundModifier = androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.c, background, Cq.d);
            String id = track.getId();
            composer.Z(-1835289426);
            // The gesture handler is rebuilt only when the track object changes. fD0.a also
            // receives the track id next to it.
            boolean trackChanged = composer.i(track);
            Object cachedGestures = composer.P();
            if (trackChanged || cachedGestures == empty) {
                cachedGestures = new nn0(track, pressed, null);
                composer.j0(cachedGestures);
            }
            UE gestures = (UE) cachedGestures;
            composer.r(false);
            // on0 is wrapped as a composable lambda with the fixed key 164694295; 3072 is passed
            // as the changed value.
            g30.b(fD0.a(backgroundModifier, id, gestures), null, false,
                    Cq.T(164694295, new on0(track, active, isCurrent, progress, onPlay, onClick, onLongPress, pressed), composer),
                    composer, 3072);
        }
        co0 restartScope = composer.v();
        if (restartScope != null) {
            restartScope.d = new jn0(track, active, progress, onClick, onLongPress, onPlay, changed);
        }
    }

    /**
     * Shows an error state. Inside a box padded by 24, a column holds a text element at 48, a 12
     * gap, the message in the theme's error color at 14, a 20 gap, and a control that receives
     * onRetry as its first argument.
     */
    public static final void ActionButton(String message, GE onRetry, UiComposer composer, int changed) {
        composer.b0(-779753132);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(message) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // onRetry's slot is folded inline. The skip test (finalDirty & 0x13) == 18 needs message
        // code 2 plus onRetry code 16.
        int finalDirty = (changed & 0x30) == 0 ? dirty | (composer.i(onRetry) ? 32 : 16) : dirty;
        if ((finalDirty & 0x13) == 18 && composer.F()) {
            composer.U();
        } else {
            Y50 companion = Y50.b;
            UiModifier padded = androidx.compose.foundation.layout.a.i(androidx.compose.foundation.layout.d.c, 24);
            m00 boxPolicy = ye.e(yf.y, false);
            int keyHash = composer.P;
            qf0 localMap = composer.n();
            UiModifier materialized = qM.I(composer, padded);
            Om nodeFactory = nm.b;
            // validApplier is computed once. It is checked again before the nested column, which
            // reuses the box's nodeFactory and setter objects.
            boolean validApplier = composer.a instanceof Q8;
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.d0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.m0();
            }
            o setMeasurePolicy = nm.e;
            W8.p(composer, setMeasurePolicy, boxPolicy);
            o setLocalMap = nm.d;
            W8.p(composer, setLocalMap, localMap);
            o setKeyHash = nm.f;
            if (composer.O || !qM.f(composer.P(), keyHash)) {
                k7.o(keyHash, composer, keyHash, setKeyHash);
            }
            o setModifier = nm.c;
            W8.p(composer, setModifier, materialized);
            HorizontalAlign horizontal = yf.H;
            Ik columnPolicy = Gk.a(e9.c, horizontal, composer, 48);
            int columnKeyHash = composer.P;
            qf0 columnLocalMap = composer.n();
            UiModifier columnModifier = qM.I(composer, companion);
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.d0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.m0();
            }
            W8.p(composer, setMeasurePolicy, columnPolicy);
            W8.p(composer, setLocalMap, columnLocalMap);
            if (composer.O || !qM.f(composer.P(), columnKeyHash)) {
                k7.o(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            W8.p(composer, setModifier, columnModifier);
            BF0.b("", null, 0L, fp0.d(48), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    3078, 0, 131062);
            qq0.a(composer, androidx.compose.foundation.layout.d.f(companion, 12));
            // The message's own slot is passed through unchanged (finalDirty & 0xe) and combined
            // with 0xc00.
            BF0.b(message, null, ((ColorScheme) composer.l(wk.a)).error, fp0.d(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, finalDirty & 0xe | 0xc00, 0, 131058);
            qq0.a(composer, androidx.compose.foundation.layout.d.f(companion, 20));
            // onRetry's slot is moved down into the first slot (finalDirty >> 3 & 0xe) because it
            // is this call's first argument.
            EJ0.f(onRetry, null, false, null, null, null, null, null, null, Zl.d, composer, finalDirty >> 3 & 0xe | 0x30000000, 510);
            composer.r(true);
            composer.r(true);
        }
        co0 restartScope = composer.v();
        if (restartScope != null) {
            restartScope.d = new Sb(changed, 4, onRetry, message);
        }
    }

    /**
     * Fills the size of the box with a single text element. PlayerScreen shows it when the feed
     * has no tracks, no error and is not loading. Its skip test (dirty & 3) == 2 needs bit 0 clear
     * and the lower code in the only slot.
     */
    public static final void Placeholder(int changed, UiComposer composer) {
        composer.b0(44299199);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g("") ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.F()) {
            composer.U();
        } else {
            FillElement fillMax = androidx.compose.foundation.layout.d.c;
            m00 boxPolicy = ye.e(yf.y, false);
            int keyHash = composer.P;
            qf0 localMap = composer.n();
            UiModifier materialized = qM.I(composer, fillMax);
            Om nodeFactory = nm.b;
            if (!(composer.a instanceof Q8)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.d0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.m0();
            }
            W8.p(composer, nm.e, boxPolicy);
            W8.p(composer, nm.d, localMap);
            o setKeyHash = nm.f;
            if (composer.O || !qM.f(composer.P(), keyHash)) {
                k7.o(keyHash, composer, keyHash, setKeyHash);
            }
            W8.p(composer, nm.c, materialized);
            BF0.b("", null, mk.d, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, dirty & 0xe | 0x180, 0, 131066);
            composer.r(true);
        }
        co0 restartScope = composer.v();
        if (restartScope != null) {
            restartScope.d = new VY(changed, 7);
        }
    }

    /**
     * Overlay for the collect action. While visible it renders the bundled Lottie asset over the
     * full area and registers an effect built from onClose, the composition and the animation,
     * passing the current progress to it.
     */
    public static final void CollectAnimation(boolean visible, GE onClose, UiComposer composer, int changed) {
        composer.b0(-1481365930);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(visible) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int finalDirty = (changed & 0x30) == 0 ? dirty | (composer.i(onClose) ? 32 : 16) : dirty;
        if ((finalDirty & 0x13) == 18 && composer.F()) {
            composer.U();
        } else {
            // When not visible, nothing is composed and the method returns early. First it sets
            // the restart lambda with the same arguments (Th0 variant 1), as the normal exit does
            // with variant 2.
            if (!visible) {
                co0 earlyScope = composer.v();
                if (earlyScope != null) {
                    earlyScope.d = new Th0(visible, onClose, changed, 1);
                }
                return;
            }
            MutableValue composition = mq0.k(new qY("lottie/playing_collect_big_double_collect.json"), composer);
            MutableValue animation = RO0.l((iY) composition.getValue(), true, true, false, 0.0F, 1, composer, 952);
            Float animationProgress = ((Number) animation.getValue()).floatValue();
            composer.Z(-1331321969);
            // (finalDirty & 0x70) == 32 is true when onClose's slot holds its changed code. A new
            // onClose therefore rebuilds the effect too, alongside changes to the composition or
            // animation objects.
            boolean keysChanged = composer.g(composition) | composer.g(animation) | (finalDirty & 0x70) == 32;
            Object cachedEffect = composer.P();
            Vc empty = rm.a;
            if (keysChanged || cachedEffect == empty) {
                cachedEffect = new pn0(onClose, composition, animation, null);
                composer.j0(cachedEffect);
            }
            UE finishEffect = (UE) cachedEffect;
            composer.r(false);
            g30.g(composer, finishEffect, animationProgress);
            iY value = (iY) composition.getValue();
            Vc contentScale = bo.a;
            FillElement fillMax = androidx.compose.foundation.layout.d.c;
            composer.Z(-1331314720);
            boolean animationChanged = composer.g(animation);
            Object cachedProgress = composer.P();
            if (animationChanged || cachedProgress == empty) {
                cachedProgress = new w9(4, animation);
                composer.j0(cachedProgress);
            }
            // The progress provider is cached until the animation object changes. It is then given
            // to the renderer with the composition value at full size.
            GE progressProvider = (GE) cachedProgress;
            composer.r(false);
            Fb0.f(value, progressProvider, fillMax, false, false, false, 0, false, null, contentScale, false, false, null, 0, false, composer, 384, 6,
                    64504);
        }
        co0 restartScope = composer.v();
        if (restartScope != null) {
            restartScope.d = new Th0(visible, onClose, changed, 2);
        }
    }

    /**
     * A rounded chip at 0.9 of the width given by modifier. It is filled with the theme's
     * errorContainer (corner 12), clickable with onClick and padded 16 by 10. A row holds text
     * weighted to fill the space and, after an 8 gap, a trailing text element. In changed, text
     * owns the first slot and modifier the third, whatever the Java parameter order.
     */
    public static final void LabelChip(int changed, UiComposer composer, GE onClick, UiModifier modifier, String text) {
        composer.b0(-1628897433);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.g(modifier) ? 256 : 128;
        }
        // Only the text and modifier slots enter the skip test: 2 + 128 = 130 under mask 0x83.
        if ((dirty & 0x83) == 130 && composer.F()) {
            composer.U();
        } else {
            UiModifier widthModifier = androidx.compose.foundation.layout.d.d(modifier, 0.9F);
            UiLocal colorScheme = wk.a;
            UiModifier chip = androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.f(7, onClick, androidx.compose.foundation.a.b(widthModifier,
                    ((ColorScheme) composer.l(colorScheme)).errorContainer, Rs0.a(12)), null, false), 16, 10);
            xd vertical = yf.E;
            bt0 rowPolicy = at0.a(e9.a, vertical, composer, 48);
            int keyHash = composer.P;
            qf0 localMap = composer.n();
            UiModifier materialized = qM.I(composer, chip);
            Om nodeFactory = nm.b;
            if (!(composer.a instanceof Q8)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.d0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.m0();
            }
            W8.p(composer, nm.e, rowPolicy);
            W8.p(composer, nm.d, localMap);
            o setKeyHash = nm.f;
            if (composer.O || !qM.f(composer.P(), keyHash)) {
                k7.o(keyHash, composer, keyHash, setKeyHash);
            }
            W8.p(composer, nm.c, materialized);
            long textColor = ((ColorScheme) composer.l(colorScheme)).onErrorContainer;
            long fontSize = fp0.d(12);
            Y50 companion = Y50.b;
            BF0.b(text, ct0.a(1.0F), textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    dirty & 0xe | 0xc00, 0, 131056);
            qq0.a(composer, androidx.compose.foundation.layout.d.n(companion, 8));
            long trailingColor = ((ColorScheme) composer.l(colorScheme)).onErrorContainer;
            BF0.b("", androidx.compose.foundation.layout.a.m(companion, 4, 0.0F, 0.0F, 0.0F, 14), trailingColor, 0L, null, null,
                    null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 54, 0, 131064);
            composer.r(true);
        }
        co0 restartScope = composer.v();
        if (restartScope != null) {
            restartScope.d = new AL(text, onClick, modifier, changed, 3);
        }
    }

    /**
     * A label at size 11 in white scaled by 0.85, padded 8 by 3 inside a corner-11 shape. The
     * shape is filled with white at 0.14 and is clickable with onClick.
     */
    public static final void ClickableText(String text, GE onClick, UiComposer composer, int changed) {
        composer.b0(1945290258);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(onClick) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.F()) {
            composer.U();
        } else {
            long white = mk.d;
            long textColor = mk.b(0.85F, white);
            long fontSize = fp0.d(11);
            BF0.b(text, androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.f(7, onClick,
                    androidx.compose.foundation.a.b(DQ.q(Y50.b, Rs0.a(11)), mk.b(0.14F, white), Cq.d), null, false), 8, 3),
                    textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, dirty & 0xe | 0xd80,
                    3072, 122864);
        }
        co0 restartScope = composer.v();
        if (restartScope != null) {
            restartScope.d = new Sb(changed, 6, onClick, text);
        }
    }

    /**
     * Draws text in two span styles at size 15: the first highlightEnd characters in white, and
     * the rest in a variant of white built with 0.3.
     */
    public static final void HighlightText(String text, int highlightEnd, UiComposer composer, int changed) {
        composer.b0(385433127);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((((changed & 0x30) == 0 ? dirty | (composer.e(highlightEnd) ? 32 : 16) : dirty) & 0x13) == 18 && composer.F()) {
            composer.U();
        } else {
            z7 builder = new z7();
            builder.a.append(text);
            // The split is clamped into the text's length. For "hello", 3 styles three characters
            // each way, 9 styles all five as sung, and -2 styles none. A span is added only for a
            // non-empty side.
            int split = RangesKt.coerceIn(highlightEnd, 0, text.length());
            if (split > 0) {
                builder.a(new SpanStyleSpec(mk.d, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65534), 0, split);
            }
            if (split < text.length()) {
                builder.a(new SpanStyleSpec(mk.b(0.3F, mk.d), 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                        65534), split, text.length());
            }
            BF0.c(builder.e(), null, 0L, fp0.d(15), null, eE.w, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, null,
                    composer, 199680, 3120, 251862);
        }
        co0 restartScope = composer.v();
        if (restartScope != null) {
            restartScope.d = new Yh0(text, highlightEnd, changed, 1);
        }
    }

    /**
     * Renders the common_loading_wave Lottie asset inside modifier, with Integer.MAX_VALUE among
     * the arguments.
     */
    public static final void LoadingWave(UiModifier modifier, UiComposer composer, int changed) {
        composer.b0(-1968882291);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((dirty & 3) == 2 && composer.F()) {
            composer.U();
        } else {
            // modifier is the renderer's second argument, so its slot is moved up one place (dirty
            // << 3 & 0x70).
            Fb0.g((iY) mq0.k(new qY("lottie/common_loading_wave.json"), composer).getValue(), modifier, false, false, 0.0F,
                    Integer.MAX_VALUE, false, false, false, 0, false, false, null, null, false, false, null, false, 0,
                    composer, dirty << 3 & 0x70 | 0x180000, 0, 0);
        }
        co0 restartScope = composer.v();
        if (restartScope != null) {
            restartScope.d = new hZ(modifier, changed, 2);
        }
    }

    /**
     * Fixed hint text at size 15. LyricsPanel shows it for each of its empty cases. With no
     * parameters to compare, changed == 0 alone allows the skip.
     */
    public static final void NoLyricsHint(int changed, UiComposer composer) {
        composer.b0(1669771291);
        if (changed == 0 && composer.F()) {
            composer.U();
        } else {
            BF0.b("\u76ee\u524d\u6ca1\u6709\u6b4c\u8bcd\uff0c\u4eab\u53d7\u97f3\u4e50...\u3002", null, mk.b(0.3F, mk.d),
                    fp0.d(15), null, eE.w, null, 0L, null, null, 0L, 2, false, 1, 0, null, null, composer, 200070, 3120,
                    120786);
        }
        co0 restartScope = composer.v();
        if (restartScope != null) {
            restartScope.d = new VY(changed, 8);
        }
    }

    /**
     * Picks one lyric line for positionMs and hands a LyricState to an animated switch labelled
     * lyricSwitch. The state holds the line start, text, highlight count, secondary text,
     * secondary highlight and dual flag. KRC, LRC and plain lyrics are each parsed into LyricLine
     * lists, each cached on its own source string, so a change of position alone does not re-parse
     * them. The remainder of the body only searches the cached lists and computes the highlight.
     */
    public static final void LyricsPanel(Track track, long positionMs, UiComposer composer, int changed) {
        composer.b0(-137475309);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composer.i(track) ? 4 : 2);
        } else {
            dirty = changed;
        }
        if ((((changed & 0x30) == 0 ? dirty | (composer.f(positionMs) ? 32 : 16) : dirty) & 0x13) == 18 && composer.F()) {
            composer.U();
        } else {
            String lyricsKrc = track.getLyricsKrc();
            composer.Z(-822622755);
            boolean krcChanged = composer.g(lyricsKrc);
            Object cachedKrc = composer.P();
            Vc empty = rm.a;
            if (krcChanged || cachedKrc == empty) {
                String krcText = track.getLyricsKrc();
                if (krcText != null && !StringsKt.isBlank(krcText)) {
                    // KRC: each line carries its start time followed by per-word timing tags
                    ArrayList parsedLines = new ArrayList<>();
                    // Each trimmed line is matched with lyricsRegex at offset 0. A line is dropped
                    // when there is no match or when group 1 does not parse as a Long.
                    for (String rawLine : (List<String>) StringsKt.split(krcText, new char[]{}, false, 0)) {
                        String line = StringsKt.trim(rawLine).toString();
                        a00 lineMatch = lyricsRegex.a(0, line);
                        if (lineMatch == null) {
                            continue;
                        }
                        Long lineStart = StringsKt.toLongOrNull((String) ((List) lineMatch.a()).get(1));
                        if (lineStart != null) {
                            long lineStartMs = lineStart;
                            String body = (String) ((List) lineMatch.a()).get(2);
                            List wordTags = SequencesKt.toList(BK.b(wordTagRegex, body));
                            // A body with no word tags becomes an untimed line (wordTimes null) if
                            // its trimmed text is non-empty; otherwise it is dropped.
                            if (wordTags.isEmpty()) {
                                String plain = StringsKt.trim(body).toString();
                                if (plain.length() > 0) {
                                    parsedLines.add(new LyricLine(lineStartMs, plain, null));
                                }
                                continue;
                            }
                            StringBuilder builder = new StringBuilder();
                            ArrayList charTimes = new ArrayList<>();
                            Iterator tagIterator = wordTags.iterator();
                            int tagIndex = 0;
                            while (tagIterator.hasNext()) {
                                tagIndex++;
                                a00 tag = (a00) tagIterator.next();
                                // tagParts holds the word start in part 0 and the duration in part
                                // 1. A missing or non-numeric part counts as 0, so a tag holding
                                // just 500 gives start 500 and duration 0.
                                String tagBody = body.substring(tag.b().r + 1, tag.b().s);
                                List tagParts = StringsKt.split(tagBody, new char[]{','}, false, 0);
                                String startPart = (String) CollectionsKt.getOrNull(tagParts, 0);
                                Long parsedStart;
                                long wordStart;
                                if (startPart != null && (parsedStart = StringsKt.toLongOrNull(startPart)) != null) {
                                    wordStart = parsedStart;
                                } else {
                                    wordStart = 0L;
                                }
                                String durationPart = (String) CollectionsKt.getOrNull(tagParts, 1);
                                Long parsedDuration;
                                long wordDuration;
                                if (durationPart != null && (parsedDuration = StringsKt.toLongOrNull(durationPart)) != null) {
                                    wordDuration = parsedDuration;
                                } else {
                                    wordDuration = 0L;
                                }
                                // tagIndex has already been advanced, so wordTags.get(tagIndex) is
                                // the next tag. The word therefore runs up to that tag, or to the
                                // end of the body for the last tag.
                                String word = body.substring(tag.b().s + 1,
                                        tagIndex < wordTags.size() ? ((a00) wordTags.get(tagIndex)).b().r : body.length());
                                if (word.length() != 0) {
                                    // Spread the word duration evenly over its characters
                                    long perChar = RangesKt.coerceAtLeast(wordDuration / word.length(), 1L);
                                    // perChar is at least 1. Example: a word of 3 characters
                                    // starting at 1000 with duration 300 gets perChar 100 and end
                                    // times 1100, 1200 and 1300. Because the last character is set
                                    // to start + duration, integer division does not shorten the
                                    // word.
                                    int wordLength = word.length();
                                    long charEnd = wordStart;
                                    for (int charIndex = 0; charIndex < wordLength; charIndex++) {
                                        if (charIndex == word.length() - 1) {
                                            charEnd = wordStart + wordDuration;
                                        } else {
                                            charEnd += perChar;
                                        }
                                        builder.append(word.charAt(charIndex));
                                        charTimes.add(Long.valueOf(charEnd));
                                    }
                                }
                            }
                            String joined = builder.toString();
                            String trimmed = StringsKt.trim(joined).toString();
                            if (trimmed.length() != 0) {
                                long[] wordTimes;
                                // Word times are aligned with the trimmed text by skipping the
                                // same leading and trailing whitespace. For ' ab ', start is 1 and
                                // end is 3, so the times at indices 1 and 2 are kept. When the
                                // counts differ, the line keeps no word times and is highlighted
                                // proportionally instead.
                                if (charTimes.size() == joined.length()) {
                                    int start;
                                    for (start = 0; start < joined.length() && CharsKt.isWhitespace(joined.charAt(start)); start++) {}
                                    int end;
                                    for (end = joined.length(); end > start && CharsKt.isWhitespace(joined.charAt(end - 1)); end--) {}
                                    if (end - start == trimmed.length()) {
                                        int count = trimmed.length();
                                        wordTimes = new long[count];
                                        for (int index = 0; index < count; index++) {
                                            Object time = charTimes.get(start + index);
                                            wordTimes[index] = ((Number) time).longValue();
                                        }
                                        // Keep the character timestamps non-decreasing
                                        for (int index = 1; index < count; index++) {
                                            // Example: start 1000, duration 2 and a 4-character
                                            // word. perChar becomes 1, giving 1001, 1002 and 1003,
                                            // and then 1002 for the last character; this pass
                                            // raises the last one to 1003.
                                            long current = wordTimes[index];
                                            long previous = wordTimes[index - 1];
                                            if (current < previous) {
                                                wordTimes[index] = previous;
                                            }
                                        }
                                    } else {
                                        wordTimes = null;
                                    }
                                } else {
                                    wordTimes = null;
                                }
                                parsedLines.add(new LyricLine(lineStartMs, trimmed, wordTimes));
                            }
                        }
                    }
                    // The position lookup walks this list in order and stops at the first line
                    // past the position, so the list has to be in ascending timeMs. A null or
                    // blank KRC gives an empty list.
                    cachedKrc = CollectionsKt.sortedWith(parsedLines, new e4(21));
                } else {
                    cachedKrc = CollectionsKt.emptyList();
                }
                composer.j0(cachedKrc);
            }
            List krcLines = (List) cachedKrc;
            composer.r(false);
            String lyricsLrc = track.getLyricsLrc();
            composer.Z(-822620259);
            boolean lrcChanged = composer.g(lyricsLrc);
            Object cachedLrc = composer.P();
            // LRC and plain lyrics both go through parseLyrics, each cached on its own string.
            if (lrcChanged || cachedLrc == empty) {
                cachedLrc = parseLyrics(track.getLyricsLrc());
                composer.j0(cachedLrc);
            }
            List lrcLines = (List) cachedLrc;
            composer.r(false);
            String lyrics = track.getLyrics();
            composer.Z(-822617865);
            boolean plainChanged = composer.g(lyrics);
            Object cachedPlain = composer.P();
            if (plainChanged || cachedPlain == empty) {
                cachedPlain = parseLyrics(track.getLyrics());
                composer.j0(cachedPlain);
            }
            List plainLines = (List) cachedPlain;
            composer.r(false);
            // Lines are judged 150 ms behind the reported position. A line stamped 10000 becomes
            // current once positionMs reaches 10150, and word highlighting lags by the same
            // amount.
            long position = positionMs - 150L;
            composer.Z(-822608076);
            boolean hasKrc = !krcLines.isEmpty();
            String fallbackText = "";
            LyricLine current;
            long nextStart;
            String secondary;
            boolean dualLine;
            // Dual mode needs both lists non-empty; plain lyrics are never used here.
            if (hasKrc && !lrcLines.isEmpty()) {
                // KRC line with the LRC line at the same index shown underneath
                int size = krcLines.size();
                int index = 0;
                // index ends at the last line with timeMs <= position, and stays 0 before the
                // first line, so the first line shows early with nothing highlighted. For starts
                // 5000, 9000 and 12000, position 10000 gives index 1 and position 3000 gives index
                // 0.
                for (int candidate = 0; candidate < size && ((LyricLine) krcLines.get(candidate)).timeMs <= position; candidate++) {
                    index = candidate;
                }
                current = (LyricLine) CollectionsKt.getOrNull(krcLines, index);
                LyricLine next = (LyricLine) CollectionsKt.getOrNull(krcLines, index + 1);
                // The last line is given 4000 ms. For example, a last line at 60000 is treated as
                // ending at 64000 for the proportional highlight.
                nextStart = next != null ? next.timeMs : 4000L + (current != null ? current.timeMs : 0L);
                LyricLine paired = (LyricLine) CollectionsKt.getOrNull(lrcLines, index);
                String pairedText;
                if (paired != null) {
                    pairedText = paired.text;
                } else {
                    pairedText = null;
                }
                secondary = pairedText != null ? pairedText : fallbackText;
                dualLine = true;
            } else {
                // KRC is preferred, then LRC, then plain. The hint is shown only when all three
                // are empty.
                List lines = krcLines;
                if (lines.isEmpty()) {
                    if (!lrcLines.isEmpty()) {
                        lines = lrcLines;
                    } else {
                        lines = plainLines;
                    }
                }
                if (lines.isEmpty()) {
                    NoLyricsHint(0, composer);
                    composer.r(false);
                    // Each early exit closes the open group and sets the restart lambda with its
                    // own variant number (4, 5 or 6) before returning. The normal exit uses
                    // variant 7.
                    co0 emptyScope = composer.v();
                    if (emptyScope != null) {
                        emptyScope.d = new Vh0(track, positionMs, changed, 4);
                    }
                    return;
                }
                int size = lines.size();
                int index = 0;
                for (int candidate = 0; candidate < size && ((LyricLine) lines.get(candidate)).timeMs <= position; candidate++) {
                    index = candidate;
                }
                current = (LyricLine) CollectionsKt.getOrNull(lines, index);
                int nextIndex = index + 1;
                LyricLine next = (LyricLine) CollectionsKt.getOrNull(lines, nextIndex);
                // Same 4000 ms allowance as in dual mode when there is no following line.
                nextStart = next != null ? next.timeMs : (current != null ? current.timeMs : 0L) + 4000L;
                // In single mode the secondary text is the following line, and it gets no
                // highlight of its own (dualLine false).
                LyricLine following = (LyricLine) CollectionsKt.getOrNull(lines, nextIndex);
                String followingText;
                if (following != null) {
                    followingText = following.text;
                } else {
                    followingText = null;
                }
                secondary = followingText != null ? followingText : fallbackText;
                dualLine = false;
            }
            composer.r(false);
            composer.Z(-822579636);
            if (current == null) {
                NoLyricsHint(0, composer);
                composer.r(false);
                co0 missingScope = composer.v();
                if (missingScope != null) {
                    missingScope.d = new Vh0(track, positionMs, changed, 5);
                }
                return;
            }
            composer.r(false);
            composer.Z(-822576218);
            String text = current.text;
            // The hint replaces the panel when both the current and the secondary text are blank.
            if (StringsKt.isBlank(text) && StringsKt.isBlank(secondary)) {
                NoLyricsHint(0, composer);
                composer.r(false);
                co0 blankScope = composer.v();
                if (blankScope != null) {
                    blankScope.d = new Vh0(track, positionMs, changed, 6);
                }
                return;
            }
            composer.r(false);
            int length = text.length();
            int sungChars;
            // sungChars stays 0 for empty text and for any position at or before the line start.
            if (length != 0) {
                long lineStart = current.timeMs;
                long elapsed = position - lineStart;
                if (elapsed > 0L) {
                    long[] wordTimes = current.wordTimes;
                    if (wordTimes != null && wordTimes.length == length) {
                        // The loop counts characters whose predecessor's end time has passed
                        // elapsed, the time since the line start, so the character in progress is
                        // already lit. For ends 100, 200, 300 and elapsed 150, it stops at 2.
                        for (sungChars = 0; sungChars < length && (sungChars == 0 ? 0L : wordTimes[sungChars - 1]) <= elapsed; sungChars++) {}
                    } else {
                        // Proportional fallback: elapsed / (nextStart - lineStart) × length, with
                        // the span at least 1. For a 10-character line from 5000 to 9000 at
                        // position 6000, 1000 / 4000 × 10 = 2.5, which truncates to 2.
                        sungChars = RangesKt.coerceIn((int) ((float) elapsed / RangesKt.coerceAtLeast(nextStart - lineStart, 1L) * length), 0, length);
                    }
                } else {
                    sungChars = 0;
                }
            } else {
                sungChars = 0;
            }
            int highlight = RangesKt.coerceIn(sungChars, 0, text.length());
            float fraction = text.length() == 0 ? 0.0F : (float) highlight / text.length();
            // The secondary line is lit to the same fraction, truncated. For example, 2 of 10
            // characters lights 3 of a 15-character LRC line; in single mode it stays 0.
            int secondaryHighlight = dualLine ? (int) (fraction * secondary.length()) : 0;
            LyricState frame = new LyricState(current.timeMs, text, highlight, secondary, secondaryHighlight, dualLine);
            composer.Z(-822542913);
            // The transition spec and content key lambdas have no keys, so each is built once for
            // this call site and then reused.
            Object cachedTransition = composer.P();
            if (cachedTransition == empty) {
                cachedTransition = new L9(26);
                composer.j0(cachedTransition);
            }
            JE transitionSpec = (JE) cachedTransition;
            Object cachedContentKey = pH.c(-822545900, composer, false);
            if (cachedContentKey == empty) {
                cachedContentKey = new L9(27);
                composer.j0(cachedContentKey);
            }
            JE contentKey = (JE) cachedContentKey;
            composer.r(false);
            // The frame is the target of the switch; 1794432 is passed as its changed value.
            SZ.b(frame, null, transitionSpec, null, "lyricSwitch", contentKey, Zl.c, composer, 1794432);
        }
        co0 restartScope = composer.v();
        if (restartScope != null) {
            restartScope.d = new Vh0(track, positionMs, changed, 7);
        }
    }

    /**
     * A full-width row of five equal-weight cells. Three are TitledSection cells with icon content
     * above the collect, comment and share counts, each count formatted by TrackKt.formatCount.
     * The fourth is a badge text on a corner-14 shape filled with white at 0.14. The fifth is
     * ic_more at 28, clickable through a handler built from onClick.
     */
    public static final void TrackActions(Track track, GE onClick, UiComposer composer, int changed) {
        composer.b0(1767388633);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.i(track) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int finalDirty = (changed & 0x30) == 0 ? dirty | (composer.i(onClick) ? 32 : 16) : dirty;
        if ((finalDirty & 0x13) == 18 && composer.F()) {
            composer.U();
        } else {
            Vc empty = rm.a;
            Y50 companion = Y50.b;
            UiModifier rowModifier = androidx.compose.foundation.layout.d.d(companion, 1.0F);
            xd vertical = yf.E;
            bt0 rowPolicy = at0.a(e9.a, vertical, composer, 48);
            int keyHash = composer.P;
            qf0 localMap = composer.n();
            UiModifier materialized = qM.I(composer, rowModifier);
            Om nodeFactory = nm.b;
            boolean validApplier = composer.a instanceof Q8;
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.d0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.m0();
            }
            o setMeasurePolicy = nm.e;
            W8.p(composer, setMeasurePolicy, rowPolicy);
            o setLocalMap = nm.d;
            W8.p(composer, setLocalMap, localMap);
            o setKeyHash = nm.f;
            if (composer.O || !qM.f(composer.P(), keyHash)) {
                k7.o(keyHash, composer, keyHash, setKeyHash);
            }
            o setModifier = nm.c;
            W8.p(composer, setModifier, materialized);
            UiModifier collectWeight = ct0.a(1.0F);
            TrackStats stats = track.getStats();
            // A null stats object passes null to formatCount for all three counts. The 384 passed
            // to each TitledSection fills its content slot, so the content lambda itself is not
            // compared.
            TitledSection(collectWeight, TrackKt.formatCount(stats != null ? stats.getCollectCount() : null),
                    Cq.T(592396085, new gi0(track, 1), composer), composer, 384);
            UiModifier commentWeight = ct0.a(1.0F);
            TrackStats commentStats = track.getStats();
            TitledSection(commentWeight, TrackKt.formatCount(commentStats != null ? commentStats.getCommentCount() : null), Zl.a, composer, 384);
            UiModifier shareWeight = ct0.a(1.0F);
            TrackStats shareStats = track.getStats();
            TitledSection(shareWeight, TrackKt.formatCount(shareStats != null ? shareStats.getShareCount() : null), Zl.b, composer, 384);
            UiModifier badgeWeight = ct0.a(1.0F);
            BoxAlign center = yf.y;
            m00 badgePolicy = ye.e(center, false);
            int badgeKeyHash = composer.P;
            qf0 badgeLocalMap = composer.n();
            UiModifier badgeModifier = qM.I(composer, badgeWeight);
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.d0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.m0();
            }
            W8.p(composer, setMeasurePolicy, badgePolicy);
            W8.p(composer, setLocalMap, badgeLocalMap);
            if (composer.O || !qM.f(composer.P(), badgeKeyHash)) {
                k7.o(badgeKeyHash, composer, badgeKeyHash, setKeyHash);
            }
            W8.p(composer, setModifier, badgeModifier);
            long white = mk.d;
            long textColor = mk.b(0.9F, white);
            long fontSize = fp0.d(13);
            float corner = 14;
            BF0.b("",
                    androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.b(DQ.q(companion, Rs0.a(corner)),
                    mk.b(0.14F, white), Cq.d), corner, 6), textColor, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composer, 3462, 0, 131056);
            composer.r(true);
            UiModifier moreWeight = ct0.a(1.0F);
            composer.Z(-1355158811);
            // (finalDirty & 0x70) == 32 means onClick's slot carries its changed code, which
            // rebuilds the cached handler.
            boolean callbackChanged = (finalDirty & 0x70) == 32;
            Object cachedClick = composer.P();
            if (callbackChanged || cachedClick == empty) {
                cachedClick = new zL(onClick, 5);
                composer.j0(cachedClick);
            }
            GE moreClick = (GE) cachedClick;
            composer.r(false);
            UiModifier clickable = androidx.compose.foundation.a.f(7, moreClick, moreWeight, null, false);
            m00 morePolicy = ye.e(center, false);
            int moreKeyHash = composer.P;
            qf0 moreLocalMap = composer.n();
            UiModifier moreModifier = qM.I(composer, clickable);
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.d0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.m0();
            }
            W8.p(composer, setMeasurePolicy, morePolicy);
            W8.p(composer, setLocalMap, moreLocalMap);
            if (composer.O || !qM.f(composer.P(), moreKeyHash)) {
                k7.o(moreKeyHash, composer, moreKeyHash, setKeyHash);
            }
            W8.p(composer, setModifier, moreModifier);
            qM.a(DQ.X(R.drawable.ic_more, composer, 0), "", androidx.compose.foundation.layout.d.k(companion, 28), null,
                    null, 0.0F, null, composer, 432, 120);
            composer.r(true);
            composer.r(true);
        }
        co0 restartScope = composer.v();
        if (restartScope != null) {
            restartScope.d = new J80(track, onClick, changed, 1);
        }
    }

    /**
     * Root of the feed screen, inside a box filled with backgroundColor. It shows ActionButton
     * when there is an error and no tracks, Placeholder when there are no tracks and no loading,
     * and otherwise the pager of TrackListQuadMapper pages with its effects. Above that come the
     * loading wave and whichever of the action, detail and queue sheets is flagged.
     * TrackListQuadMapper receives pagerState, progress, videoMode, uiState, playerState and the
     * three sheet flags.
     */
    public static final void PlayerScreen(UiModifier modifier, boolean videoMode, RecommendViewModel viewModel, UiComposer composer, int changed) {
        composer.b0(1348052648);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(modifier) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(videoMode) ? 32 : 16;
        }
        RecommendViewModel model;
        // The viewModel slot is set to 0x80 without asking the composer, so only modifier and
        // videoMode decide the skip: 2 + 16 + 128 = 146.
        if ((((changed & 0x180) == 0 ? dirty | 0x80 : dirty) & 0x93) == 146 && composer.F()) {
            composer.U();
            model = viewModel;
        } else {
            composer.W();
            // When bit 0 of changed is set and composer.D() is false, the model passed in is kept.
            // Otherwise a RecommendViewModel is obtained from the LocalViewModelStoreOwner with
            // its default creation extras, or CreationExtras.Empty when the owner offers none. The
            // call throws when no owner is provided.
            if ((changed & 1) != 0 && !composer.D()) {
                composer.U();
                model = viewModel;
            } else {
                composer.a0(1729797275);
                androidx.lifecycle.ViewModelStoreOwner owner = TW.a(composer);
                if (owner == null) {
                    throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
                }
                androidx.lifecycle.viewmodel.CreationExtras extras = owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                androidx.lifecycle.ViewModel created = oo0.F(JvmClassMappingKt.getKotlinClass(RecommendViewModel.class), owner, extras, composer);
                composer.r(false);
                model = (RecommendViewModel) created;
            }
            composer.s();
            r80 uiState = SZ.r(model.uiState, composer);
            sm0 playerFlow = PlayerStore.playerState;
            r80 playerState = SZ.r(playerFlow, composer);
            composer.Z(1041948152);
            // In video mode each composition creates a fresh TrackProgress, and
            // PlayerStore.progress is not collected at all.
            TrackProgress progress = videoMode ? new TrackProgress() : (TrackProgress) SZ.r(PlayerStore.progress, composer).getValue();
            Object cachedActionSheet = pH.c(1041958813, composer, false);
            Vc empty = rm.a;
            d90 policy = d90.M;
            // The three sheet flags start false and are created once for this call site. They are
            // read after the pager to show their sheets.
            if (cachedActionSheet == empty) {
                cachedActionSheet = Wp0.t(Boolean.FALSE, policy);
                composer.j0(cachedActionSheet);
            }
            r80 showActionSheet = (r80) cachedActionSheet;
            Object cachedDetailSheet = pH.c(1041960829, composer, false);
            if (cachedDetailSheet == empty) {
                cachedDetailSheet = Wp0.t(Boolean.FALSE, policy);
                composer.j0(cachedDetailSheet);
            }
            r80 showDetailSheet = (r80) cachedDetailSheet;
            Object cachedQueue = pH.c(1041964285, composer, false);
            if (cachedQueue == empty) {
                cachedQueue = Wp0.t(Boolean.FALSE, policy);
                composer.j0(cachedQueue);
            }
            r80 showQueue = (r80) cachedQueue;
            composer.r(false);
            UiModifier fillModifier = modifier.k(androidx.compose.foundation.layout.d.c);
            Shape rectangle = Cq.d;
            UiModifier background = androidx.compose.foundation.a.b(fillModifier, backgroundColor, rectangle);
            m00 boxPolicy = ye.e(yf.u, false);
            int keyHash = composer.P;
            qf0 localMap = composer.n();
            UiModifier materialized = qM.I(composer, background);
            Om nodeFactory = nm.b;
            if (!(composer.a instanceof Q8)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.d0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.m0();
            }
            W8.p(composer, nm.e, boxPolicy);
            W8.p(composer, nm.d, localMap);
            o setKeyHash = nm.f;
            if (composer.O || !qM.f(composer.P(), keyHash)) {
                k7.o(keyHash, composer, keyHash, setKeyHash);
            }
            W8.p(composer, nm.c, materialized);
            androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
            String error = ((RecommendUiState) uiState.getValue()).error;
            Y50 companion = Y50.b;
            kB0 stateRef;
            // An error with no tracks replaces the pager with ActionButton, whose retry is a
            // reference to model.refresh(). An error while tracks exist is shown instead as a
            // LabelChip over the pager, further down.
            if (error != null && ((RecommendUiState) uiState.getValue()).tracks.isEmpty()) {
                composer.Z(1398060290);
                String message = ((RecommendUiState) uiState.getValue()).error;
                qM.p(message);
                composer.Z(1398062693);
                boolean modelChanged = composer.i(model);
                Object cachedRefresh = composer.P();
                if (modelChanged || cachedRefresh == empty) {
                    cachedRefresh = new J3(0, model, RecommendViewModel.class, "refresh", "refresh()V", 0, 7);
                    composer.j0(cachedRefresh);
                }
                pP refresh = (pP) cachedRefresh;
                composer.r(false);
                ActionButton(message, (GE) refresh, composer, 0);
                composer.r(false);
                stateRef = uiState;
            } else if (((RecommendUiState) uiState.getValue()).tracks.isEmpty() && !((RecommendUiState) uiState.getValue()).loading) {
                composer.Z(1398065358);
                Placeholder(6, composer);
                composer.r(false);
                stateRef = uiState;
            } else {
                composer.Z(390828339);
                composer.Z(1398077815);
                Object cachedStartPage = composer.P();
                if (cachedStartPage == empty) {
                    // Start on the track that is playing now, or the last one saved
                    String playingId = ((PlayerState) playerFlow.r.getValue()).trackId;
                    if (playingId == null) {
                        SharedPreferences preferences = PlaybackPrefs.preferences();
                        if (preferences != null) {
                            playingId = preferences.getString("playing_id", null);
                        } else {
                            playingId = null;
                        }
                    }
                    Iterator iterator = ((RecommendUiState) uiState.getValue()).tracks.iterator();
                    int startIndex = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            startIndex = -1;
                            break;
                        }
                        if (qM.f(((Track) iterator.next()).getId(), playingId)) {
                            break;
                        }
                        startIndex++;
                    }
                    // The start page is cached with no key, so later changes to the list don't
                    // move it. An id missing from the list gives -1, which becomes page 0.
                    cachedStartPage = startIndex < 0 ? 0 : startIndex;
                    composer.j0(cachedStartPage);
                }
                int initialPage = ((Number) cachedStartPage).intValue();
                composer.r(false);
                composer.Z(1398093903);
                boolean stateChanged = composer.g(uiState);
                Object cachedPageCount = composer.P();
                if (stateChanged || cachedPageCount == empty) {
                    cachedPageCount = new Zh0(uiState, 2);
                    composer.j0(cachedPageCount);
                }
                GE pageCount = (GE) cachedPageCount;
                composer.r(false);
                // The pager gets the start page and a pageCount lambda built on uiState; that
                // lambda is rebuilt only when the uiState object itself changes.
                PagerModel pagerState = Kd0.b(initialPage, composer, pageCount);
                Object cachedScope = composer.P();
                if (cachedScope == empty) {
                    Do compositionScope = g30.w(composer);
                    Rm scopeHolder = new Rm(compositionScope);
                    composer.j0(scopeHolder);
                    cachedScope = scopeHolder;
                }
                yp coroutineScope = ((Rm) cachedScope).r;
                LifecycleOwner lifecycleOwner = (LifecycleOwner) composer.l(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
                List tracks = ((RecommendUiState) uiState.getValue()).tracks;
                composer.Z(1398116002);
                // The lifecycle observer is rebuilt when uiState, pagerState, the scope or the
                // lifecycle owner changes, and it is registered together with the owner and the
                // current track list.
                boolean observerKeys = composer.g(uiState) | composer.g(pagerState) | composer.i(coroutineScope) | composer.i(lifecycleOwner);
                Object cachedObserver = composer.P();
                if (observerKeys || cachedObserver == empty) {
                    Do observerScope = (Do) coroutineScope;
                    cachedObserver = new u60(lifecycleOwner, pagerState, observerScope, uiState);
                    composer.j0(cachedObserver);
                }
                JE lifecycleObserver = (JE) cachedObserver;
                composer.r(false);
                g30.d(lifecycleOwner, tracks, lifecycleObserver, composer);
                Integer trackCount = ((RecommendUiState) uiState.getValue()).tracks.size();
                String playingId = ((PlayerState) playerState.getValue()).trackId;
                composer.Z(1398174416);
                // syncEffect, built from pagerState, playerState and uiState, is registered with
                // the track count and the player's trackId as its keys.
                boolean syncKeys = composer.g(playerState) | composer.g(uiState) | composer.g(pagerState);
                Object cachedSync = composer.P();
                if (syncKeys || cachedSync == empty) {
                    cachedSync = new vn0(pagerState, playerState, uiState, null);
                    composer.j0(cachedSync);
                }
                UE syncEffect = (UE) cachedSync;
                composer.r(false);
                g30.h(trackCount, playingId, syncEffect, composer);
                Integer currentPage = pagerState.j();
                Integer pageTotal = ((RecommendUiState) uiState.getValue()).tracks.size();
                Boolean hasMore = ((RecommendUiState) uiState.getValue()).hasMore;
                composer.Z(1398198089);
                boolean loadKeys = composer.g(pagerState) | composer.g(uiState) | composer.i(model);
                Object cachedLoad = composer.P();
                if (loadKeys || cachedLoad == empty) {
                    cachedLoad = new wn0(pagerState, model, uiState, null);
                    composer.j0(cachedLoad);
                }
                UE loadMoreEffect = (UE) cachedLoad;
                composer.r(false);
                CoroutineContext parentContext = (CoroutineContext) composer.l(Effects.effectContext);
                // The launcher ER, which wraps loadMoreEffect in the effect context, is recreated
                // whenever the current page, the track total or hasMore changes.
                boolean launchKeys = composer.g(currentPage) | composer.g(pageTotal) | composer.g(hasMore);
                Object cachedLaunch = composer.P();
                if (launchKeys || cachedLaunch == empty) {
                    cachedLaunch = new ER(parentContext, loadMoreEffect);
                    composer.j0(cachedLaunch);
                }
                boolean hasTracks = !((RecommendUiState) uiState.getValue()).tracks.isEmpty();
                Integer settledPage = pagerState.o();
                Boolean hasTracksKey = hasTracks;
                composer.Z(1398258104);
                // playEffect is registered with the settled page, not the current page, together
                // with whether any tracks exist. A page that is only being swiped through does not
                // change its key.
                boolean playKeys = composer.h(hasTracks) | composer.g(pagerState) | composer.i(model);
                Object cachedPlay = composer.P();
                if (playKeys || cachedPlay == empty) {
                    cachedPlay = new xn0(hasTracks, pagerState, model, null);
                    composer.j0(cachedPlay);
                }
                UE playEffect = (UE) cachedPlay;
                composer.r(false);
                g30.h(settledPage, hasTracksKey, playEffect, composer);
                Unit unit = Unit.INSTANCE;
                // The three pager/model effects and the two context effects below are all
                // registered with Unit as their key. Each is rebuilt only when its captured model,
                // pagerState or context changes.
                composer.Z(1398283272);
                boolean pagerModelKeys = composer.i(model) | composer.g(pagerState);
                Object cachedPagerModel = composer.P();
                if (pagerModelKeys || cachedPagerModel == empty) {
                    cachedPagerModel = new An0(model, pagerState, null);
                    composer.j0(cachedPagerModel);
                }
                UE pagerModelEffect = (UE) cachedPagerModel;
                composer.r(false);
                g30.g(composer, pagerModelEffect, unit);
                composer.Z(1398345839);
                boolean pagerChanged = composer.g(pagerState);
                Object cachedPager = composer.P();
                if (pagerChanged || cachedPager == empty) {
                    cachedPager = new Cn0(pagerState, null);
                    composer.j0(cachedPager);
                }
                UE pagerEffect = (UE) cachedPager;
                composer.r(false);
                g30.g(composer, pagerEffect, unit);
                composer.Z(1398405125);
                boolean modelPagerKeys = composer.i(model) | composer.g(pagerState);
                Object cachedModelPager = composer.P();
                if (modelPagerKeys || cachedModelPager == empty) {
                    cachedModelPager = new Dn0(model, pagerState, null);
                    composer.j0(cachedModelPager);
                }
                UE modelPagerEffect = (UE) cachedModelPager;
                composer.r(false);
                g30.g(composer, modelPagerEffect, unit);
                Context context = (Context) composer.l(AndroidCompositionLocals_androidKt.b);
                composer.Z(1398415310);
                boolean contextChanged = composer.i(context);
                Object cachedContextEffect = composer.P();
                if (contextChanged || cachedContextEffect == empty) {
                    cachedContextEffect = new En0(context, null);
                    composer.j0(cachedContextEffect);
                }
                UE contextEffect = (UE) cachedContextEffect;
                composer.r(false);
                g30.g(composer, contextEffect, unit);
                composer.Z(1398425139);
                boolean contextChangedAgain = composer.i(context);
                Object cachedSecondContextEffect = composer.P();
                if (contextChangedAgain || cachedSecondContextEffect == empty) {
                    cachedSecondContextEffect = new sn0(context, null);
                    composer.j0(cachedSecondContextEffect);
                }
                UE secondContextEffect = (UE) cachedSecondContextEffect;
                composer.r(false);
                g30.g(composer, secondContextEffect, unit);
                // The pager fling uses a PageSnapRule with 0.25 passed to SwipeHelper.fling.
                FlingConfig flingBehavior = SwipeHelper.fling(pagerState, new PageSnapRule(), 0.25F, composer, 24576, 12);
                FillElement fillMax = androidx.compose.foundation.layout.d.c;
                stateRef = uiState;
                Of.b(0.0F, 0, 24624, 3072, null,
                        Cq.T(244334207, new TrackListQuadMapper(pagerState, progress, videoMode, uiState, playerState, showActionSheet, showDetailSheet, showQueue), composer),
                        composer, pagerState, null, fillMax, null, null, null, null, flingBehavior, false, false);
                // With tracks present, an error becomes a retry chip offset 96 from the top inside
                // the box, and its retry is a J3 holder built from the model.
                if (((RecommendUiState) stateRef.getValue()).error != null && !((RecommendUiState) stateRef.getValue()).tracks.isEmpty()) {
                    String message = ((RecommendUiState) stateRef.getValue()).error;
                    qM.p(message);
                    composer.Z(1398508840);
                    boolean modelChanged = composer.i(model);
                    Object cachedRetry = composer.P();
                    if (modelChanged || cachedRetry == empty) {
                        cachedRetry = new J3(model);
                        composer.j0(cachedRetry);
                    }
                    pP retry = (pP) cachedRetry;
                    composer.r(false);
                    LabelChip(0, composer, (GE) retry,
                            androidx.compose.foundation.layout.a.m(boxScope.a(companion, yf.v), 0.0F, 96, 0.0F, 0.0F, 13), message);
                }
                composer.r(false);
            }
            composer.Z(1398517784);
            // The loading wave, at size 28, shows both for the first load and for loading more.
            if (((RecommendUiState) stateRef.getValue()).loading || ((RecommendUiState) stateRef.getValue()).loadingMore) {
                LoadingWave(androidx.compose.foundation.layout.d.k(androidx.compose.foundation.layout.a.m(boxScope.a(companion, yf.B), 0.0F,
                        0.0F, 0.0F, 2, 7), 28), composer, 0);
            }
            composer.r(false);
            composer.Z(1398526059);
            // Each sheet's dismiss lambda is created once per call site over its own flag (Sj0
            // variants 6, 7 and 8).
            if ((Boolean) showActionSheet.getValue()) {
                composer.Z(1398527670);
                Object cachedDismiss = composer.P();
                if (cachedDismiss == empty) {
                    cachedDismiss = new Sj0(showActionSheet, 6);
                    composer.j0(cachedDismiss);
                }
                GE dismiss = (GE) cachedDismiss;
                composer.r(false);
                EJ0.e(6, composer, dismiss);
            }
            composer.r(false);
            composer.Z(1398528939);
            if ((Boolean) showDetailSheet.getValue()) {
                composer.Z(1398530550);
                Object cachedDismiss = composer.P();
                if (cachedDismiss == empty) {
                    cachedDismiss = new Sj0(showDetailSheet, 7);
                    composer.j0(cachedDismiss);
                }
                GE dismiss = (GE) cachedDismiss;
                composer.r(false);
                Va.a(6, composer, dismiss);
            }
            composer.r(false);
            composer.Z(1398533370);
            // The queue sheet gets three parts: history without the playing track, the current
            // entry, and the audio tracks that follow it in the feed. currentIndex is -1 when the
            // playing id is not in the feed.
            if ((Boolean) showQueue.getValue()) {
                String currentId = ((PlayerState) playerState.getValue()).trackId;
                Iterator iterator = ((RecommendUiState) stateRef.getValue()).tracks.iterator();
                int currentIndex = 0;
                while (true) {
                    if (!iterator.hasNext()) {
                        currentIndex = -1;
                        break;
                    }
                    if (qM.f(((Track) iterator.next()).getId(), currentId)) {
                        break;
                    }
                    currentIndex++;
                }
                Track currentTrack = (Track) CollectionsKt.getOrNull(((RecommendUiState) stateRef.getValue()).tracks, currentIndex);
                boolean queueVisible = (Boolean) showQueue.getValue();
                composer.Z(1398540622);
                boolean visibilityChanged = composer.h(queueVisible);
                // History is read from MusicStores with queueVisible as the cache key and reused
                // while that value stays the same.
                Object cachedHistory = composer.P();
                if (visibilityChanged || cachedHistory == empty) {
                    cachedHistory = MusicStores.INSTANCE.playHistory();
                    composer.j0(cachedHistory);
                }
                Iterable history = (List) cachedHistory;
                composer.r(false);
                // The playing track is removed from history, so it appears only as currentEntry.
                ArrayList otherEntries = new ArrayList<>();
                for (Object entry : history) {
                    if (!qM.f(((HistoryEntry) entry).getId(), currentId)) {
                        otherEntries.add(entry);
                    }
                }
                // History entries are listed newest first
                ZZ reversed = new ZZ(otherEntries);
                int capacity = CollectionsKt.collectionSizeOrDefault(reversed, 10);
                ArrayList historyItems = new ArrayList<>(capacity);
                Iterator reversedIterator = reversed.iterator();
                while (true) {
                    // Entries are taken with previous() from the list iterator held by the
                    // wrapper. A null title or artist becomes empty text, and pic may stay null.
                    ListIterator delegate = (ListIterator) ((Zr0) reversedIterator).s;
                    boolean hasPrevious = delegate.hasPrevious();
                    String artistText = "";
                    if (!hasPrevious) {
                        break;
                    }
                    HistoryEntry entry = (HistoryEntry) delegate.previous();
                    String id = entry.getId();
                    String title = entry.getTitle();
                    if (title == null) {
                        title = "";
                    }
                    String artist = entry.getArtist();
                    if (artist != null) {
                        artistText = artist;
                    }
                    String pic = entry.getPic();
                    historyItems.add(new QueueEntry(id, title, artistText, pic));
                }
                QueueEntry currentEntry;
                // currentEntry comes from the feed track when the playing id is in the list.
                // Otherwise, for a non-blank id, it comes from that id's history entry, with the
                // player's title as fallback. Otherwise it is null.
                if (currentTrack != null) {
                    String id = currentTrack.getId();
                    String displayTitle = currentTrack.getDisplayTitle();
                    String artist = currentTrack.getArtist();
                    String artistText = artist == null ? "" : artist;
                    String pic = currentTrack.getPic();
                    currentEntry = new QueueEntry(id, displayTitle, artistText, pic);
                } else if (currentId != null && !StringsKt.isBlank(currentId)) {
                    Iterator historyIterator = history.iterator();
                    Object found;
                    do {
                        if (!historyIterator.hasNext()) {
                            found = null;
                            break;
                        }
                        found = historyIterator.next();
                    } while (!qM.f(((HistoryEntry) found).getId(), currentId));
                    HistoryEntry entry = (HistoryEntry) found;
                    String title;
                    if (entry == null || (title = entry.getTitle()) == null) {
                        title = ((PlayerState) playerState.getValue()).getTitle();
                        if (title == null) {
                            title = "";
                        }
                    }
                    String artist;
                    if (entry == null || (artist = entry.getArtist()) == null) {
                        artist = "";
                    }
                    String pic = entry != null ? entry.getPic() : null;
                    currentEntry = new QueueEntry(currentId, title, artist, pic);
                } else {
                    currentEntry = null;
                }
                List upcoming;
                // Upcoming holds only the feed tracks after the current one that are not videos.
                // It is empty when the playing track is not in the feed.
                if (currentIndex >= 0) {
                    Iterable following = CollectionsKt.drop(((RecommendUiState) stateRef.getValue()).tracks, currentIndex + 1);
                    ArrayList audioTracks = new ArrayList<>();
                    for (Object item : following) {
                        if (!((Track) item).isVideo()) {
                            audioTracks.add(item);
                        }
                    }
                    int upcomingCapacity = CollectionsKt.collectionSizeOrDefault(audioTracks, 10);
                    ArrayList upcomingItems = new ArrayList<>(upcomingCapacity);
                    upcoming = upcomingItems;
                    for (Track next : (ArrayList<Track>) audioTracks) {
                        String id = next.getId();
                        String displayTitle = next.getDisplayTitle();
                        String artist = next.getArtist();
                        if (artist == null) {
                            artist = "";
                        }
                        String pic = next.getPic();
                        upcomingItems.add(new QueueEntry(id, displayTitle, artist, pic));
                    }
                } else {
                    upcoming = CollectionsKt.emptyList();
                }
                composer.Z(1398574346);
                boolean modelChanged = composer.i(model);
                Object cachedSelect = composer.P();
                if (modelChanged || cachedSelect == empty) {
                    // onSelect captures the model and the queue flag. dismiss and hide are two
                    // separate lambdas over the same flag.
                    cachedSelect = new XG(model, 5, showQueue);
                    composer.j0(cachedSelect);
                }
                JE onSelect = (JE) cachedSelect;
                Object cachedDismiss = pH.c(1398577093, composer, false);
                if (cachedDismiss == empty) {
                    cachedDismiss = new Sj0(showQueue, 8);
                    composer.j0(cachedDismiss);
                }
                GE dismiss = (GE) cachedDismiss;
                Object cachedHide = pH.c(1398582387, composer, false);
                if (cachedHide == empty) {
                    cachedHide = new Sj0(showQueue, 9);
                    composer.j0(cachedHide);
                }
                GE hide = (GE) cachedHide;
                composer.r(false);
                PlayQueueSheet.Content(historyItems, currentEntry, upcoming, onSelect, dismiss, hide, composer, 221184);
            }
            composer.r(false);
            composer.r(true);
        }
        co0 restartScope = composer.v();
        if (restartScope != null) {
            restartScope.d = new BL(modifier, videoMode, model, changed, 3);
        }
    }

    /**
     * A label at size 13 in white scaled by 0.92, padded 12 by 6 inside a corner-8 shape filled
     * with white at 0.16, and clickable with onClick. VideoRow uses it beside and under the title.
     */
    public static final void SubtitleText(String text, GE onClick, UiComposer composer, int changed) {
        composer.b0(451984552);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.i(onClick) ? 32 : 16;
        }
        if ((dirty & 0x13) == 18 && composer.F()) {
            composer.U();
        } else {
            long white = mk.d;
            long textColor = mk.b(0.92F, white);
            long fontSize = fp0.d(13);
            FontWeightValue fontWeight = eE.w;
            BF0.b(text, androidx.compose.foundation.layout.a.j(androidx.compose.foundation.a.f(7, onClick,
                    androidx.compose.foundation.a.b(DQ.q(Y50.b, Rs0.a(8)), mk.b(0.16F, white), Cq.d), null, false), 12, 6),
                    textColor, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null, null, composer, dirty & 0xe | 0x30d80,
                    3072, 122832);
        }
        co0 restartScope = composer.v();
        if (restartScope != null) {
            restartScope.d = new Sb(changed, 5, onClick, text);
        }
    }

    /**
     * A 28-high bar that reacts to size changes and to seek gestures. It draws a 3-high rail
     * (corner 2) holding the buffered and played layers, then optional node markers, then a thumb
     * row placed by weights. Seeking goes through Hn0, which receives the duration, scope, bar
     * width, drag state and seek animation.
     */
    public static final void ProgressBar(TrackProgress progress, Track track, UiComposer composer, int changed) {
        composer.b0(1584810987);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.g(progress) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((((changed & 0x30) == 0 ? dirty | (composer.i(track) ? 32 : 16) : dirty) & 0x13) == 18 && composer.F()) {
            composer.U();
        } else {
            Object cachedScope = composer.P();
            Vc empty = rm.a;
            if (cachedScope == empty) {
                Do compositionScope = g30.w(composer);
                Rm scopeHolder = new Rm(compositionScope);
                composer.j0(scopeHolder);
                cachedScope = scopeHolder;
            }
            yp coroutineScope = ((Rm) cachedScope).r;
            composer.Z(-1177949861);
            Object cachedAnimatable = composer.P();
            if (cachedAnimatable == empty) {
                cachedAnimatable = DQ.a();
                composer.j0(cachedAnimatable);
            }
            AnimatedValue animatedFraction = (AnimatedValue) cachedAnimatable;
            Object cachedWidth = pH.c(-1177947618, composer, false);
            d90 policy = d90.M;
            if (cachedWidth == empty) {
                cachedWidth = Wp0.t(1, policy);
                composer.j0(cachedWidth);
            }
            r80 barWidth = (r80) cachedWidth;
            Object cachedDrag = pH.c(-1177945943, composer, false);
            if (cachedDrag == empty) {
                cachedDrag = Wp0.t(null, policy);
                composer.j0(cachedDrag);
            }
            r80 dragFraction = (r80) cachedDrag;
            composer.r(false);
            long duration = progress.durationMs;
            long total = progress.totalMs();
            // The playback fraction is the position over totalMs, clamped, and 0 when the total is
            // 0. For example, 30000 of 120000 gives 0.25.
            float fraction = total > 0L ? RangesKt.coerceIn((float) progress.positionMs / total, 0.0F, 1.0F) : 0.0F;
            // A drag in progress wins over a running seek animation, which wins over playback
            if ((Float) dragFraction.getValue() != null) {
                Float dragged = (Float) dragFraction.getValue();
                qM.p(dragged);
                fraction = dragged;
            } else if ((Boolean) animatedFraction.d.getValue()) {
                fraction = ((Number) animatedFraction.d()).floatValue();
            }
            // Drag and animation values are clamped again, so a drag past either end still keeps
            // the fill in range.
            float shown = RangesKt.coerceIn(fraction, 0.0F, 1.0F);
            boolean dragging = (Float) dragFraction.getValue() != null;
            long nodesDuration;
            // Node markers use the player's duration when it is known and the track's own duration
            // otherwise.
            if (duration > 0L) {
                nodesDuration = duration;
            } else {
                nodesDuration = track.getDuration();
            }
            Y50 companion = Y50.b;
            UiModifier barArea = androidx.compose.foundation.layout.d.f(androidx.compose.foundation.layout.d.d(companion, 1.0F), 28);
            composer.Z(-1177916953);
            Object cachedSizeCallback = composer.P();
            if (cachedSizeCallback == empty) {
                // barWidth starts at 1 and is written by the size callback; the seek handler
                // receives the same state.
                cachedSizeCallback = new Nb(barWidth, 19);
                composer.j0(cachedSizeCallback);
            }
            JE onSizeChanged = (JE) cachedSizeCallback;
            composer.r(false);
            UiModifier measured = androidx.compose.ui.layout.a.e(barArea, onSizeChanged);
            Long durationKey = duration;
            composer.Z(-1177909906);
            // The seek handler is rebuilt when the duration, scope or animatable changes, and the
            // duration also keys the gesture modifier.
            boolean seekKeys = composer.f(duration) | composer.i(coroutineScope) | composer.i(animatedFraction);
            Object cachedSeek = composer.P();
            if (seekKeys || cachedSeek == empty) {
                Hn0 seekHandler = new Hn0(duration, (Do) coroutineScope, barWidth, dragFraction, animatedFraction, null);
                composer.j0(seekHandler);
                cachedSeek = seekHandler;
            }
            UE seekGestures = (UE) cachedSeek;
            composer.r(false);
            UiModifier interactive = fD0.a(measured, durationKey, seekGestures);
            m00 boxPolicy = ye.e(yf.y, false);
            int keyHash = composer.P;
            qf0 localMap = composer.n();
            UiModifier materialized = qM.I(composer, interactive);
            Om nodeFactory = nm.b;
            boolean validApplier = composer.a instanceof Q8;
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.d0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.m0();
            }
            o setMeasurePolicy = nm.e;
            W8.p(composer, setMeasurePolicy, boxPolicy);
            o setLocalMap = nm.d;
            W8.p(composer, setLocalMap, localMap);
            o setKeyHash = nm.f;
            if (composer.O || !qM.f(composer.P(), keyHash)) {
                k7.o(keyHash, composer, keyHash, setKeyHash);
            }
            o setModifier = nm.c;
            W8.p(composer, setModifier, materialized);
            UiModifier railShape = DQ.q(androidx.compose.foundation.layout.d.f(androidx.compose.foundation.layout.d.d(companion, 1.0F), 3),
                    Rs0.a(2));
            long white = mk.d;
            long railColor = mk.b(0.18F, white);
            Shape rectangle = Cq.d;
            UiModifier rail = androidx.compose.foundation.a.b(railShape, railColor, rectangle);
            m00 railPolicy = ye.e(yf.u, false);
            int railKeyHash = composer.P;
            qf0 railLocalMap = composer.n();
            UiModifier railModifier = qM.I(composer, rail);
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.d0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.m0();
            }
            W8.p(composer, setMeasurePolicy, railPolicy);
            W8.p(composer, setLocalMap, railLocalMap);
            if (composer.O || !qM.f(composer.P(), railKeyHash)) {
                k7.o(railKeyHash, composer, railKeyHash, setKeyHash);
            }
            W8.p(composer, setModifier, railModifier);
            composer.Z(-871826592);
            // The buffered layer is drawn only when both values are positive, and it is measured
            // against durationMs, not totalMs. For example, 60000 buffered of 240000 fills a
            // quarter of the rail.
            if (duration > 0L) {
                long buffered = progress.bufferedMs;
                if (buffered > 0L) {
                    ye.a(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.b(androidx.compose.foundation.layout.d.d(companion,
                            RangesKt.coerceIn((float) buffered / duration, 0.0F, 1.0F)), 1.0F), mk.b(0.35F, white), rectangle), composer, 0);
                }
            }
            composer.r(false);
            // The played layer spans the same shown fraction that places the thumb below.
            ye.a(androidx.compose.foundation.a.b(androidx.compose.foundation.layout.d.b(androidx.compose.foundation.layout.d.d(companion,
                    shown), 1.0F), white, rectangle), composer, 0);
            composer.r(true);
            List<TrackNode> nodes = track.getNodes();
            composer.Z(1816517401);
            // Markers are drawn in a 16-high area only when the track has nodes and a positive
            // duration is known. The draw lambda is cached on the node list and the duration.
            if (nodes != null && !nodes.isEmpty() && nodesDuration > 0L) {
                UiModifier markerArea = androidx.compose.foundation.layout.d.f(androidx.compose.foundation.layout.d.d(companion, 1.0F), 16);
                composer.Z(1816521049);
                boolean nodeKeys = composer.i(nodes) | composer.f(nodesDuration);
                Object cachedMarkers = composer.P();
                if (nodeKeys || cachedMarkers == empty) {
                    cachedMarkers = new ln0(nodes, nodesDuration);
                    composer.j0(cachedMarkers);
                }
                JE drawMarkers = (JE) cachedMarkers;
                composer.r(false);
                pM.b(6, composer, drawMarkers, markerArea);
            }
            composer.r(false);
            UiModifier thumbRow = androidx.compose.foundation.layout.d.d(companion, 1.0F);
            xd vertical = yf.E;
            bt0 rowPolicy = at0.a(e9.a, vertical, composer, 48);
            int rowKeyHash = composer.P;
            qf0 rowLocalMap = composer.n();
            UiModifier rowModifier = qM.I(composer, thumbRow);
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.d0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.m0();
            }
            W8.p(composer, setMeasurePolicy, rowPolicy);
            W8.p(composer, setLocalMap, rowLocalMap);
            if (composer.O || !qM.f(composer.P(), rowKeyHash)) {
                k7.o(rowKeyHash, composer, rowKeyHash, setKeyHash);
            }
            W8.p(composer, setModifier, rowModifier);
            composer.Z(-871771145);
            // The thumb sits between two weighted spacers of shown and 1 - shown, for example 0.3
            // and 0.7. A spacer is left out when its weight would be 0, because Compose rejects a
            // zero weight.
            if (shown > 0.0F) {
                qq0.a(composer, ct0.a(shown));
            }
            composer.r(false);
            // The round thumb is 13 while dragging and 9 otherwise.
            ye.a(androidx.compose.foundation.a.b(DQ.q(androidx.compose.foundation.layout.d.k(companion, dragging ? 13 : 9),
                    Rs0.a), white, rectangle), composer, 0);
            composer.Z(-871762244);
            if (shown < 1.0F) {
                qq0.a(composer, ct0.a(1.0F - shown));
            }
            composer.r(false);
            composer.r(true);
            composer.r(true);
        }
        co0 restartScope = composer.v();
        if (restartScope != null) {
            restartScope.d = new Mb(progress, track, changed, 8);
        }
    }

    /**
     * Sends video tracks to VideoRow and every other track to TrackItem. The slots are remapped to
     * match each callee's parameter positions.
     */
    public static final void TrackRow(Track track, boolean isCurrent, boolean videoReady, TrackProgress progress, boolean hideVideo, GE onClick,
            GE onLongPress, GE onPlay, UiComposer composer, int changed) {
        composer.b0(-219846425);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.i(track) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(isCurrent) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(videoReady) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(progress) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(hideVideo) ? 16384 : 8192;
        }
        if ((0x30000 & changed) == 0) {
            dirty |= composer.i(onClick) ? 131072 : 65536;
        }
        if ((0x180000 & changed) == 0) {
            dirty |= composer.i(onLongPress) ? 1048576 : 524288;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= composer.i(onPlay) ? 8388608 : 4194304;
        }
        // All eight slots at their lower code add up to 4793490 under mask 0x492493.
        if ((0x492493 & dirty) == 4793490 && composer.F()) {
            composer.U();
        } else if (track.isVideo()) {
            composer.Z(424333677);
            // 0xfffe keeps slots 0 to 4 as they are, and onPlay moves from slot 7 to VideoRow's
            // slot 5: for example, its code 8388608 shifted right by 6 becomes 131072. onClick and
            // onLongPress are not passed to VideoRow.
            VideoRow(track, isCurrent, videoReady, progress, hideVideo, onPlay, composer, 0xfffe & dirty | dirty >> 6 & 0x70000);
            composer.r(false);
        } else {
            composer.Z(424441898);
            int shifted = dirty >> 6;
            // videoReady and hideVideo are dropped. progress moves from slot 3 to slot 2 (>> 3),
            // and onClick, onLongPress and onPlay move from slots 5 to 7 into slots 3 to 5 (>> 6).
            TrackItem(track, isCurrent, progress, onClick, onLongPress, onPlay, composer,
                    dirty & 0x7e | dirty >> 3 & 0x380 | shifted & 0x1c00 | 0xe000 & shifted | shifted & 0x70000);
            composer.r(false);
        }
        co0 restartScope = composer.v();
        if (restartScope != null) {
            restartScope.d = new in0(track, isCurrent, videoReady, progress, hideVideo, onClick, onLongPress, onPlay, changed);
        }
    }

    /**
     * A full-screen video page on backgroundColor. Its layers are a blurred cover behind the
     * playing video, the video view itself, and the cover image while the video isn't showing. A
     * bottom column holds the artist, the title that can be expanded, TrackActions while
     * collapsed, and ProgressBar.
     */
    public static final void VideoRow(Track track, boolean isCurrent, boolean videoReady, TrackProgress progress, boolean hideVideo, GE onPlay,
            UiComposer composer, int changed) {
        composer.b0(-472554994);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.i(track) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(isCurrent) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(videoReady) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= composer.g(progress) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.h(hideVideo) ? 16384 : 8192;
        }
        int finalDirty = (0x30000 & changed) == 0 ? dirty | (composer.i(onPlay) ? 131072 : 65536) : dirty;
        if ((finalDirty & 0x12493) == 74898 && composer.F()) {
            composer.U();
        } else {
            Vc empty = rm.a;
            Y50 companion = Y50.b;
            FillElement fillMax = androidx.compose.foundation.layout.d.c;
            Shape rectangle = Cq.d;
            UiModifier background = androidx.compose.foundation.a.b(fillMax, backgroundColor, rectangle);
            Unit unit = Unit.INSTANCE;
            composer.Z(590991798);
            Object cachedTouch = composer.P();
            // The touch handler is created once with Unit as its key.
            if (cachedTouch == empty) {
                cachedTouch = new Jn0(2, null);
                composer.j0(cachedTouch);
            }
            UE touchHandler = (UE) cachedTouch;
            composer.r(false);
            UiModifier root = fD0.a(background, unit, touchHandler);
            m00 boxPolicy = ye.e(yf.u, false);
            int keyHash = composer.P;
            qf0 localMap = composer.n();
            UiModifier materialized = qM.I(composer, root);
            Om nodeFactory = nm.b;
            boolean validApplier = composer.a instanceof Q8;
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.d0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.m0();
            }
            o setMeasurePolicy = nm.e;
            W8.p(composer, setMeasurePolicy, boxPolicy);
            o setLocalMap = nm.d;
            W8.p(composer, setLocalMap, localMap);
            o setKeyHash = nm.f;
            if (composer.O || !qM.f(composer.P(), keyHash)) {
                k7.o(keyHash, composer, keyHash, setKeyHash);
            }
            o setModifier = nm.c;
            W8.p(composer, setModifier, materialized);
            androidx.compose.foundation.layout.b boxScope = androidx.compose.foundation.layout.b.a;
            String pic = track.getPic();
            Vc crop = bo.a;
            // Background by case: a blurred cover (size 120, blur 28) with a 0.35 overlay for the
            // playing, ready video. A fixed fill for a page that isn't current. Nothing for a
            // current page whose video isn't ready.
            if (pic != null && !StringsKt.isBlank(pic) && isCurrent && videoReady) {
                composer.Z(-1277328281);
                xJ blurRequest = new xJ((Context) composer.l(AndroidCompositionLocals_androidKt.b));
                blurRequest.c = pic;
                blurRequest.b(120);
                so0.a(blurRequest.a(), null, DQ.k(fillMax, 28), crop, composer, 1573296, 4024);
                ye.a(androidx.compose.foundation.a.b(fillMax, mk.b(0.35F, mk.b), rectangle), composer, 6);
                composer.r(false);
            } else if (!isCurrent) {
                composer.Z(-1276762965);
                ye.a(androidx.compose.foundation.a.b(fillMax, RO0.e(4279308561L), rectangle), composer, 6);
                composer.r(false);
            } else {
                composer.Z(-1276567882);
                composer.r(false);
            }
            composer.Z(1205760873);
            // The view-backed player is created only for the current page and only when hideVideo
            // is false. Its factory, reset and update lambdas are built once.
            if (isCurrent && !hideVideo) {
                composer.Z(1205763184);
                Object cachedFactory = composer.P();
                if (cachedFactory == empty) {
                    cachedFactory = new L9(23);
                    composer.j0(cachedFactory);
                }
                JE viewFactory = (JE) cachedFactory;
                Object cachedReset = pH.c(1205773538, composer, false);
                if (cachedReset == empty) {
                    cachedReset = new L9(24);
                    composer.j0(cachedReset);
                }
                JE viewReset = (JE) cachedReset;
                Object cachedUpdate = pH.c(1205771161, composer, false);
                if (cachedUpdate == empty) {
                    cachedUpdate = new L9(25);
                    composer.j0(cachedUpdate);
                }
                JE viewUpdate = (JE) cachedUpdate;
                composer.r(false);
                androidx.compose.ui.viewinterop.a.b(viewFactory, fillMax, null, viewReset, viewUpdate, composer, 27702);
            }
            composer.r(false);
            composer.Z(1205784008);
            // The cover (size 720) shows whenever a picture exists and the video isn't both
            // current and ready. A current page still waiting for its video also gets the blurred
            // backdrop beneath it.
            if (pic != null && !StringsKt.isBlank(pic) && (!isCurrent || !videoReady)) {
                composer.Z(1205785926);
                if (isCurrent) {
                    xJ blurRequest = new xJ((Context) composer.l(AndroidCompositionLocals_androidKt.b));
                    blurRequest.c = pic;
                    blurRequest.b(120);
                    so0.a(blurRequest.a(), null, DQ.k(fillMax, 28), crop, composer, 1573296, 4024);
                    ye.a(androidx.compose.foundation.a.b(fillMax, mk.b(0.35F, mk.b), rectangle), composer, 6);
                }
                composer.r(false);
                xJ coverRequest = new xJ((Context) composer.l(AndroidCompositionLocals_androidKt.b));
                coverRequest.c = pic;
                coverRequest.b(720);
                so0.a(coverRequest.a(), track.getDisplayTitle(), fillMax, bo.b, composer, 1573248, 4024);
            }
            composer.r(false);
            UiModifier bottomArea = Mp0.l(androidx.compose.foundation.layout.d.d(boxScope.a(companion, yf.A), 1.0F));
            float horizontalPadding = 16;
            UiModifier padded = androidx.compose.foundation.layout.a.k(bottomArea, horizontalPadding, 0.0F, 2);
            Ik columnPolicy = Gk.a(e9.c, yf.G, composer, 0);
            int columnKeyHash = composer.P;
            qf0 columnLocalMap = composer.n();
            UiModifier columnModifier = qM.I(composer, padded);
            if (!validApplier) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer.d0();
            if (composer.O) {
                composer.m(nodeFactory);
            } else {
                composer.m0();
            }
            W8.p(composer, setMeasurePolicy, columnPolicy);
            W8.p(composer, setLocalMap, columnLocalMap);
            if (composer.O || !qM.f(composer.P(), columnKeyHash)) {
                k7.o(columnKeyHash, composer, columnKeyHash, setKeyHash);
            }
            W8.p(composer, setModifier, columnModifier);
            String displayArtist = track.getDisplayArtist();
            long white = mk.d;
            BF0.b(displayArtist, null, white, fp0.d(15), null, eE.w, null, 0L, null, null, 0L, 0, false, 1, 0, null, null,
                    composer, 200064, 3072, 122834);
            float gap = 6;
            qq0.a(composer, androidx.compose.foundation.layout.d.f(companion, gap));
            String id = track.getId();
            composer.Z(-1228268489);
            // Both expanded and overflowing are keyed on the track id, so each new track starts
            // collapsed and not overflowing.
            boolean idChanged = composer.g(id);
            Object cachedExpanded = composer.P();
            d90 policy = d90.M;
            if (idChanged || cachedExpanded == empty) {
                cachedExpanded = Wp0.t(Boolean.FALSE, policy);
                composer.j0(cachedExpanded);
            }
            r80 expanded = (r80) cachedExpanded;
            composer.r(false);
            String sameId = track.getId();
            composer.Z(-1228266025);
            boolean sameIdChanged = composer.g(sameId);
            Object cachedOverflow = composer.P();
            if (sameIdChanged || cachedOverflow == empty) {
                cachedOverflow = Wp0.t(Boolean.FALSE, policy);
                composer.j0(cachedOverflow);
            }
            r80 overflowing = (r80) cachedOverflow;
            composer.r(false);
            // When expanded, the full title is shown without the line limit, followed by a
            // collapse label that clears expanded.
            if ((Boolean) expanded.getValue()) {
                composer.Z(578542095);
                BF0.b(track.getDisplayTitle(), null, mk.b(0.92F, white), fp0.d(14), null, null, null, 0L, null, null, 0L,
                        0, false, 0, 0, null, null, composer, 3456, 0, 131058);
                qq0.a(composer, androidx.compose.foundation.layout.d.f(companion, gap));
                composer.Z(-1228254365);
                boolean expandedChanged = composer.g(expanded);
                Object cachedCollapse = composer.P();
                if (expandedChanged || cachedCollapse == empty) {
                    cachedCollapse = new Sj0(expanded, 4);
                    composer.j0(cachedCollapse);
                }
                GE collapse = (GE) cachedCollapse;
                composer.r(false);
                SubtitleText("", collapse, composer, 6);
                composer.r(false);
            } else {
                composer.Z(578886319);
                xd vertical = yf.E;
                bt0 rowPolicy = at0.a(e9.a, vertical, composer, 48);
                int rowKeyHash = composer.P;
                qf0 rowLocalMap = composer.n();
                UiModifier rowModifier = qM.I(composer, companion);
                if (!validApplier) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.d0();
                if (composer.O) {
                    composer.m(nodeFactory);
                } else {
                    composer.m0();
                }
                W8.p(composer, setMeasurePolicy, rowPolicy);
                W8.p(composer, setLocalMap, rowLocalMap);
                if (composer.O || !qM.f(composer.P(), rowKeyHash)) {
                    k7.o(rowKeyHash, composer, rowKeyHash, setKeyHash);
                }
                W8.p(composer, setModifier, rowModifier);
                String displayTitle = track.getDisplayTitle();
                long titleColor = mk.b(0.92F, white);
                long titleSize = fp0.d(14);
                UiModifier titleWeight = ct0.a(1.0F);
                composer.Z(-1418591407);
                boolean overflowChanged = composer.g(overflowing);
                Object cachedLayout = composer.P();
                // The text-layout callback writes overflowing. The expand label appears only after
                // the two-line title is reported as overflowing.
                if (overflowChanged || cachedLayout == empty) {
                    cachedLayout = new Nb(overflowing, 18);
                    composer.j0(cachedLayout);
                }
                JE onTextLayout = (JE) cachedLayout;
                composer.r(false);
                BF0.b(displayTitle, titleWeight, titleColor, titleSize, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, onTextLayout, null, composer,
                        3456, 3120, 88048);
                composer.Z(-1418586816);
                if ((Boolean) overflowing.getValue()) {
                    qq0.a(composer, androidx.compose.foundation.layout.d.n(companion, 8));
                    composer.Z(-1418582591);
                    boolean expandedChanged = composer.g(expanded);
                    Object cachedExpand = composer.P();
                    if (expandedChanged || cachedExpand == empty) {
                        cachedExpand = new Sj0(expanded, 5);
                        composer.j0(cachedExpand);
                    }
                    GE expand = (GE) cachedExpand;
                    composer.r(false);
                    SubtitleText("", expand, composer, 6);
                }
                composer.r(false);
                composer.r(true);
                composer.r(false);
            }
            composer.Z(-1228227494);
            // TrackActions is shown only while collapsed, with onPlay passed as its click.
            if (!(Boolean) expanded.getValue()) {
                qq0.a(composer, androidx.compose.foundation.layout.d.f(companion, horizontalPadding));
                // onPlay moves from slot 5 to TrackActions' slot 1 (finalDirty >> 12 & 0x70), and
                // track keeps slot 0.
                TrackActions(track, onPlay, composer, finalDirty & 0xe | finalDirty >> 12 & 0x70);
            }
            composer.r(false);
            qq0.a(composer, androidx.compose.foundation.layout.d.f(companion, 8));
            // progress moves from slot 3 to ProgressBar's slot 0 (>> 9), and track moves from slot
            // 0 to slot 1 (<< 3).
            ProgressBar(progress, track, composer, finalDirty >> 9 & 0xe | finalDirty << 3 & 0x70);
            qq0.a(composer, androidx.compose.foundation.layout.d.f(companion, 58));
            composer.r(true);
            composer.r(true);
        }
        co0 restartScope = composer.v();
        if (restartScope != null) {
            restartScope.d = new kn0(track, isCurrent, videoReady, progress, hideVideo, onPlay, changed);
        }
    }

    /**
     * Turns LRC-style text into LyricLine entries with no word times. A null or blank input gives
     * an empty list.
     */
    public static final List parseLyrics(String text) {
        if (text != null && !StringsKt.isBlank(text)) {
            ArrayList lines = new ArrayList<>();
            for (String rawLine : (List<String>) StringsKt.split(text, new char[]{}, false, 0)) {
                // Lines with no time tag are dropped. The lyric is the trimmed text after the last
                // tag, and lines where that text is empty are dropped too.
                List tags = SequencesKt.toList(BK.b(lineTagRegex, rawLine));
                if (!tags.isEmpty()) {
                    String rest = rawLine.substring(((a00) CollectionsKt.last(tags)).b().s + 1);
                    String lyric = StringsKt.trim(rest).toString();
                    if (lyric.length() == 0) {
                        continue;
                    }
                    // One line may carry several time tags; each produces its own entry
                    for (a00 tag : (List<a00>) tags) {
                        // A minutes or seconds group that is not a number counts as 0.
                        Long minutes = StringsKt.toLongOrNull((String) ((List) tag.a()).get(1));
                        long fractionMs = 0L;
                        long minutesValue = minutes != null ? minutes.longValue() : 0L;
                        Long seconds = StringsKt.toLongOrNull((String) ((List) tag.a()).get(2));
                        long secondsValue = seconds != null ? seconds.longValue() : 0L;
                        String fractionText = (String) ((List) tag.a()).get(3);
                        int length = fractionText.length();
                        // Scale one or two fraction digits up to milliseconds
                        if (length != 1) {
                            if (length != 2) {
                                // Three digits are taken as milliseconds as they are. Any other
                                // length, or digits that don't parse, leave the fraction at 0.
                                if (length == 3) {
                                    Long parsed = StringsKt.toLongOrNull(fractionText);
                                    if (parsed != null) {
                                        fractionMs = parsed;
                                    }
                                }
                            } else {
                                Long parsed = StringsKt.toLongOrNull(fractionText);
                                if (parsed != null) {
                                    fractionMs = parsed;
                                }
                                fractionMs *= 10;
                            }
                        } else {
                            Long parsed = StringsKt.toLongOrNull(fractionText);
                            if (parsed != null) {
                                fractionMs = parsed;
                            }
                            fractionMs *= 100;
                        }
                        // For example, a tag with 01, 02 and 5 gives 1 × 60000 + 2 × 1000 + 500 =
                        // 62500 ms.
                        lines.add(new LyricLine(secondsValue * 1000 + minutesValue * 60000 + fractionMs, lyric, null));
                    }
                }
            }
            // The lines are sorted with the e4(22) comparator. LyricsPanel's position search walks
            // them in order and needs them in ascending time.
            return CollectionsKt.sortedWith(lines, new e4(22));
        }
        return CollectionsKt.emptyList();
    }
}
