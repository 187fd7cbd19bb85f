/*
 * Chooses an audio stream from a list of PlayInfo candidates under a quality cap. qualityLevel
 * ranks a candidate from 0 to 5 using its quality string, or its bitrate when the string is
 * missing or unknown. selectPlayInfo filters out unusable candidates, orders the rest by that rank
 * and takes the best one within the cap. The cap and a force flag live in a process-wide state
 * flow that setLevel updates, also writing them to shared preferences once appContext is set.
 */
package unnamed;

import android.content.Context;

import com.velvania.app.core.data.PlayInfo;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

/**
 * 音质选择器 —— 按音质等级从候选播放信息中选出合适的一项。
 *
 * <p>质量等级映射为 0-5 级档，无法识别时按码率推断。
 */
public abstract class PlayInfoSelector {

   /**
    * Null until it is set elsewhere; setLevel skips persisting while it is null.
    */
   public static Context appContext;
   /**
    * Starts at level 5 with forceUserQuality false; lazyLevelHolder is its read-only view.
    */
   public static final MutableStateFlow lazyLevelIndex =
		   StateFlowKt.MutableStateFlow(new AudioTierSettings(5, false));
   public static final StateFlow lazyLevelHolder =
		   FlowKt.asStateFlow(lazyLevelIndex);

   /**
    * Sets the quality tier and keeps it in audio_quality_prefs, from where the app restores it at start.
    */
   public static void setLevel(int level) {
      // Keeps the current forceUserQuality and replaces only the level; the level is not
      // range-checked.
      AudioTierSettings settings = new AudioTierSettings(level, ((AudioTierSettings) lazyLevelIndex.getValue()).forceUserQuality);
      lazyLevelIndex.setValue(settings);
      if (appContext != null) {
         appContext.getSharedPreferences("audio_quality_prefs", Context.MODE_PRIVATE).edit()
            .putInt("audio_quality_mode", level).putBoolean("force_user_quality", settings.forceUserQuality).apply();
      }
   }

   /**
    * Maps levels 1 to 5 to their labels; 0, negative values and any other value get the default
    * label.
    */
   public static String qualityLabel(int quality) {
      switch (quality) {
         case 1:
            return "\u9ad8\u97f3\u8d28";
         case 2:
            return "\u6781\u9ad8\u97f3\u8d28";
         case 3:
            return "Hi-Res";
         case 4:
            return "\u7a7a\u95f4\u97f3\u9891";
         case 5:
            return "\u65e0\u635f";
         default:
            return "\u6807\u51c6";
      }
   }

   public static int qualityLevel(PlayInfo playInfo) {
      String quality = playInfo.getQuality();
      String strA0 = null;
      if (quality != null) {
         // Locale.ROOT keeps lowercasing independent of the device language, and trimming means "
         // HiRes " still matches "hires".
         String lowerCase = quality.toLowerCase(Locale.ROOT);
         Intrinsics.checkNotNullExpressionValue(
            lowerCase, "toLowerCase(...)"); // 将字符串转换为小写
         strA0 = StringsKt.trim(lowerCase).toString(); // 去除字符串前后的空白字符
      }
      if (strA0 != null && strA0.length() != 0) {
         switch (strA0) {
            case "lossless":
               return 5; // 无损
            case "spatial":
               return 4; // 空间音频
            case "hi-res", "hi_res", "hires", "original":
               return 3; // Hi-Res
            case "higherer", "highest":
               return 2;
            case "higher":
               return 1;
            case "lowest":
            case "lower":
            case "low":
            case "medium":
               return 0; // 标准
         }
      }
      // Bitrate fallback for null, blank or unrecognised strings: for example, 320000 gives 3 and
      // 128000 gives 1. It never yields 4, which only the string "spatial" produces.
      int bitrate = playInfo.getBitrate();
      if (bitrate >= 500_000) return 5;
      if (bitrate >= 300_000) return 3;
      if (bitrate >= 200_000) return 2;
      if (bitrate >= 100_000) return 1;
      return 0;
   }

   public static PlayInfo selectPlayInfo(int maxLevel, List items) {
      ArrayList<PlayInfo> arrayList = null;
      PlayInfo voiceUrl = null;
      if (items != null && !items.isEmpty()) {
         arrayList = new ArrayList<>();
         for (Object obj : items) {
            PlayInfo voiceUrl2 = (PlayInfo)obj;
            String url = voiceUrl2.getUrl();
            boolean z = url != null && !StringsKt.isBlank(url);
            // A candidate needs a non-blank URL, a positive bitrate and a codec of aac or flac in
            // any letter case; a null codec fails both codec checks.
            if (z
                && voiceUrl2.getBitrate() > 0
                && (StringsKt.equals(voiceUrl2.getCodec(), "aac", true)
                    || StringsKt.equals(voiceUrl2.getCodec(), "flac", true))) {
               arrayList.add(voiceUrl2);
            }
         }
         if (arrayList.isEmpty()) {
            return null;
         }
      } else {
         return null;
      }
      // Sorted by level, highest first. The sort is stable, so candidates with equal levels keep
      // their list order.
      List listA1 =
	      CollectionsKt.sortedWith((List)arrayList, Comparator.<PlayInfo>comparingInt(PlayInfoSelector::qualityLevel).reversed());
      Iterator it = listA1.iterator();
      while (true) {
         if (!it.hasNext()) {
            break;
         }
         Object next = it.next();
         // Picks the highest-ranked candidate at or below the cap; for example, levels [5, 3, 1]
         // with cap 2 give the level-1 item.
         if (qualityLevel((PlayInfo)next) <= maxLevel) {
            voiceUrl = (PlayInfo)next;
            break;
         }
      }
      if (voiceUrl == null) {
         // When every candidate exceeds the cap, the last and lowest-ranked one is returned
         // instead of null; for example, levels [5, 3] with cap 0 give the level-3 item.
         voiceUrl = (PlayInfo)CollectionsKt.last(listA1);
      }
      return voiceUrl;
   }
}
