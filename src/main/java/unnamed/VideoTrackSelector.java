/*
 * Serves two unrelated interfaces, and each reads the four fields as different types. As a
 * controller task, it forwards a custom command to the session handler and, if a result receiver
 * is present, attaches an inline listener to the returned future. As a track-info factory, it
 * finds the smallest pixel count among the formats that nearly fill the viewport target. It then
 * builds one VideoTrackInfo per format, flagged by whether the format is within that bound.
 */
package unnamed;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.ResultReceiver;

public final class VideoTrackSelector implements TrackInfoFactory, ControllerTask {

    public final Object host;
    public final Object argument;
    public final Cloneable values;
    public final Parcelable parcelable;

    public VideoTrackSelector(Object host, Object argument, Cloneable values, Parcelable parcelable) {
        this.host = host;
        this.argument = argument;
        this.values = values;
        this.parcelable = parcelable;
    }

    @Override
    public void handleResult(ControllerHandle controller) {
        // A null values object is replaced with Bundle.EMPTY before the handler sees it.
        ResultFuture future = ((SessionHost) this.host).handler.onCustomCommand(controller, (CustomCommand) this.argument, this.values != null ? (Bundle) this.values : Bundle.EMPTY);
        ResultReceiver resultReceiver = (ResultReceiver) this.parcelable;
        if (resultReceiver != null) {
            // The listener runs on the inline executor, on whichever thread completes the future.
            TaskRunnable listener = new TaskRunnable(future, 21, resultReceiver);
            InlineExecutor executor = InlineExecutor.INSTANCE;
            ((FutureBase) future).addListener(listener, executor);
        }
    }

    @Override
    public ReadOnlyList createTrackSelections(int rendererIndex, TrackSet group, int[] supports) {
        // Here values is an int array indexed by renderer, and argument is a String.
        int trackFlags = ((int[]) this.values)[rendererIndex];
        TrackSelectionParams params = (TrackSelectionParams) this.host;
        int maxPixels = Integer.MAX_VALUE;
        // A Point in parcelable overrides the target size taken from the parameters.
        int targetWidth = this.parcelable != null ? ((Point) this.parcelable).x : ((TrackSelectionParams) this.host).targetWidth;
        int targetHeight = this.parcelable != null ? ((Point) this.parcelable).y : ((TrackSelectionParams) this.host).targetHeight;
        boolean allowRotation = ((TrackSelectionParams) this.host).allowRotation;
        // Integer.MAX_VALUE in either dimension means there is no viewport constraint. maxPixels
        // then stays at MAX_VALUE and every track is flagged as within bounds.
        if (targetWidth != Integer.MAX_VALUE && targetHeight != Integer.MAX_VALUE) {
            maxPixels = Integer.MAX_VALUE;
            for (int index = 0; index < group.length; index++) {
                TrackFormat format = group.formats[index];
                int formatWidth = format.width;
                if (formatWidth > 0 && format.height > 0) {
                    // Swap the target when its orientation differs from the format's and rotation is allowed.
                    int fitWidth;
                    int fitHeight;
                    // For example, a 1920x1080 format with a 1080x1920 target and rotation allowed
                    // is fitted against 1920x1080.
                    if (allowRotation && (formatWidth > format.height) != (targetWidth > targetHeight)) {
                        fitWidth = targetHeight;
                        fitHeight = targetWidth;
                    } else {
                        fitWidth = targetWidth;
                        fitHeight = targetHeight;
                    }
                    int widthTimesHeight = format.width * fitHeight;
                    int heightTimesWidth = format.height * fitWidth;
                    // Shrinks the target box to the format's aspect ratio, rounding up. For a
                    // 1280x720 format and a 1000x1000 box, 1,280,000 >= 720,000, so the result is
                    // 1000 x ceil(720000/1280) = 1000x563.
                    Point point = widthTimesHeight >= heightTimesWidth
                            ? new Point(fitWidth, IntDivision.ceilDivide(heightTimesWidth, format.width))
                            : new Point(IntDivision.ceilDivide(widthTimesHeight, format.height), fitHeight);
                    int pixelCount = format.width * format.height;
                    // A format counts only if both dimensions reach 98% of the fitted size, and
                    // the smallest such pixel count wins. Continuing the example, 1280 >= 980 and
                    // 720 >= 551, so 921,600 becomes the bound.
                    if (formatWidth >= ((int) (point.x * 0.98f)) && format.height >= ((int) (point.y * 0.98f)) && pixelCount < maxPixels) {
                        maxPixels = pixelCount;
                    }
                }
            }
        } else {
            maxPixels = Integer.MAX_VALUE;
        }
        ListBuilder builder = ReadOnlyLists.builder();
        for (int index = 0; index < group.length; index++) {
            int pixelCount = group.formats[index].pixelCount();
            // A track is within bounds if no bound was found, or if its pixel count is known (not
            // -1) and no larger than the bound.
            builder.add(new VideoTrackInfo(rendererIndex, group, index, params, supports[index], (String) this.argument, trackFlags, maxPixels == Integer.MAX_VALUE || (pixelCount != -1 && pixelCount <= maxPixels)));
        }
        return builder.build();
    }
}
