/*
 * Waits for the download of url, then plays the saved file from the start, but only if url is
 * still the current track.
 */
package unnamed

import java.io.File
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.exportFile(url: String, mimeType: String, fileName: String?, copyToGallery: Boolean, onResult: PlayCallback){
	val ret = TrackPlayer.getOrStartDownload(url,mimeType,fileName,copyToGallery).await() as File?
	if(TrackPlayer.currentTrackId!=url)return
	if(ret==null)return
	val playUrl = ret.toURI().toString()
	TrackPlayer.playUrlFromStart(playUrl,false,onResult)
}
