/*
 * Wraps a MediaCodec so that input-buffer submissions, parameter changes and flushes are handed as
 * messages to a CodecHandler running on a dedicated HandlerThread. start() must run first because
 * it creates that handler. The queue methods fill a pooled QueuedInput and post message 1 or 2,
 * and setParameters posts the Bundle as message 4. flush() clears pending messages, posts message
 * 3 and waits on the shared BlockingSignal, and shutdown() flushes before quitting the thread. An
 * error placed in pendingError surfaces on the caller's thread at the next queue or parameter
 * call, through maybeThrowError().
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

/** 异步 MediaCodec 适配器：通过内部 handler 线程向 MediaCodec 提交输入缓冲区。 */
public final class AsyncMediaCodecAdapter implements CodecBufferEnqueuer {

   /**
    * Static, so every adapter instance draws from one shared pool of QueuedInput objects; access
    * is synchronized on the deque itself.
    */
   public static final ArrayDeque recycledInfos = new ArrayDeque();
   public static final Object lock = new Object();
   public CodecHandler handler;
   public boolean started;
   public final MediaCodec codec;
   public final HandlerThread handlerThread;
   /**
    * flush() closes this signal before posting message 3 and then blocks on it.
    */
   public final BlockingSignal conditionVariable;
   /**
    * Holds at most one RuntimeException at a time; maybeThrowError() takes it and clears it.
    */
   public final AtomicReference pendingError;

   public AsyncMediaCodecAdapter(MediaCodec mediaCodec, HandlerThread handlerThread) {
      BlockingSignal signal = new BlockingSignal();
      this.codec = mediaCodec;
      this.handlerThread = handlerThread;
      this.conditionVariable = signal;
      this.pendingError = new AtomicReference();
   }

   /**
    * Returns the first pooled object if there is one, else a new one. A reused object still
    * carries field values from its previous use until the caller overwrites them.
    */
   public static QueuedInput obtainPooledInfo() {
      ArrayDeque arrayDeque = recycledInfos;
      synchronized (arrayDeque) {
         if (!arrayDeque.isEmpty()) {
            return (QueuedInput) arrayDeque.removeFirst();
         }
         return new QueuedInput();
      }
   }

   @Override
   public final void queueInputBuffer(int i, int i2, int i3, long j) {
      maybeThrowError();
      // Argument i2 becomes the size and i3 the flags, so the argument order differs from the
      // field order; the offset is always 0.
      QueuedInput info = obtainPooledInfo();
      info.index = i;
      info.offset = 0;
      info.size = i2;
      info.presentationTimeUs = j;
      info.flags = i3;
      Handler handler = this.handler;
      int i4 = Platform.SDK_INT;
      // Throws NullPointerException if start() has not yet created the handler.
      handler.obtainMessage(1, info).sendToTarget();
   }

   @Override
   public final void setParameters(Bundle bundle) {
      maybeThrowError();
      Handler handler = this.handler;
      int i = Platform.SDK_INT;
      handler.obtainMessage(4, bundle).sendToTarget();
   }

   /**
    * Copies every crypto field into the pooled CryptoInfo, so the caller's CryptoData can be
    * changed once this returns; the size is left at 0.
    */
   @Override
   public final void queueSecureInputBuffer(int i, CryptoData cryptoData, long j, int i2) {
      maybeThrowError();
      QueuedInput info = obtainPooledInfo();
      info.index = i;
      info.offset = 0;
      info.size = 0;
      info.presentationTimeUs = j;
      info.flags = i2;
      int i3 = cryptoData.numSubSamples;
      MediaCodec.CryptoInfo cryptoInfo = info.cryptoInfo;
      cryptoInfo.numSubSamples = i3;
      int[] iArr = cryptoData.numBytesOfClearData;
      int[] iArr2 = cryptoInfo.numBytesOfClearData;
      // Each array copy reuses the pooled array when it is at least as long as the source,
      // otherwise it allocates an exact copy. For example, a pooled 16-byte key takes a new
      // 16-byte key in place, while a 32-byte key replaces it. Reused arrays keep their trailing
      // entries, and a null source leaves whatever the pooled object already had.
      if (iArr != null) {
         if (iArr2 == null || iArr2.length < iArr.length) {
            iArr2 = Arrays.copyOf(iArr, iArr.length);
         } else {
            System.arraycopy(iArr, 0, iArr2, 0, iArr.length);
         }
      }
      cryptoInfo.numBytesOfClearData = iArr2;
      int[] iArr3 = cryptoData.numBytesOfEncryptedData;
      int[] iArr4 = cryptoInfo.numBytesOfEncryptedData;
      if (iArr3 != null) {
         if (iArr4 == null || iArr4.length < iArr3.length) {
            iArr4 = Arrays.copyOf(iArr3, iArr3.length);
         } else {
            System.arraycopy(iArr3, 0, iArr4, 0, iArr3.length);
         }
      }
      cryptoInfo.numBytesOfEncryptedData = iArr4;
      byte[] bArr = cryptoData.key;
      byte[] bArr2 = cryptoInfo.key;
      if (bArr != null) {
         if (bArr2 == null || bArr2.length < bArr.length) {
            bArr2 = Arrays.copyOf(bArr, bArr.length);
         } else {
            System.arraycopy(bArr, 0, bArr2, 0, bArr.length);
         }
      }
      // Throws NullPointerException when both the new key and the pooled key are null; the same
      // check follows for the iv.
      bArr2.getClass();
      cryptoInfo.key = bArr2;
      byte[] bArr3 = cryptoData.iv;
      byte[] bArr4 = cryptoInfo.iv;
      if (bArr3 != null) {
         if (bArr4 == null || bArr4.length < bArr3.length) {
            bArr4 = Arrays.copyOf(bArr3, bArr3.length);
         } else {
            System.arraycopy(bArr3, 0, bArr4, 0, bArr3.length);
         }
      }
      bArr4.getClass();
      cryptoInfo.iv = bArr4;
      cryptoInfo.mode = cryptoData.mode;
      // CryptoInfo.Pattern and setPattern exist only from API level 24, so older devices get no
      // block pattern.
      if (Platform.SDK_INT >= 24) {
         cryptoInfo.setPattern(new MediaCodec.CryptoInfo.Pattern(cryptoData.encryptedBlocks, cryptoData.clearBlocks));
      }
      this.handler.obtainMessage(2, info).sendToTarget();
   }

   /**
    * Does nothing unless the adapter is started. Removing all messages drops any queued inputs and
    * parameter changes the handler has not yet handled. Closing the signal before posting message
    * 3 keeps the following block() from returning on a state left open by an earlier flush.
    */
   @Override
   public final void flush() {
      if (this.started) {
         try {
            CodecHandler codecHandler = this.handler;
            codecHandler.getClass();
            codecHandler.removeCallbacksAndMessages(null);
            BlockingSignal signal = this.conditionVariable;
            synchronized (signal) {
               signal.isOpen = false;
            }
            CodecHandler codecHandler2 = this.handler;
            codecHandler2.getClass();
            codecHandler2.obtainMessage(3).sendToTarget();
            signal.block();
         } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
         }
      }
   }

   /**
    * getAndSet(null) makes each stored error throw exactly once; later calls pass until another
    * error is stored.
    */
   @Override
   public final void maybeThrowError() {
      RuntimeException runtimeException = (RuntimeException) this.pendingError.getAndSet(null);
      if (runtimeException != null) {
         throw runtimeException;
      }
   }

   /**
    * Sets started to false even when the adapter was never started. The HandlerThread is quit, and
    * a Java Thread cannot be started twice, so a later start() on this adapter would fail in
    * handlerThread.start().
    */
   @Override
   public final void shutdown() {
      if (this.started) {
         flush();
         this.handlerThread.quit();
      }
      this.started = false;
   }

   /**
    * Calling this again while started does nothing. started is set only after the handler has been
    * created.
    */
   @Override
   public final void start() {
      if (this.started) {
         return;
      }
      this.handlerThread.start();
      this.handler = new CodecHandler(this, this.handlerThread.getLooper(), 0);
      this.started = true;
   }
}
