/*
 * Buffers writes in memory and pushes them to an underlying Sink. Each write method checks the
 * closed flag, appends to the Buffer2, then calls emitCompleteSegments. That call forwards only
 * the completeSegmentByteCount portion, so a partly filled trailing segment stays buffered for
 * later writes. flush and close push whatever remains, and close also closes the sink and sets
 * closed. Once closed is set, every method except close, isOpen, buffer2, timeout and toString
 * throws IllegalStateException.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class RealBufferedSink implements BufferedSink {
    /**
     * Set by close even when writing or closing failed, so a second close does nothing.
     */
    public boolean closed;
    /**
     * Holds bytes not yet passed to sink; buffer2 exposes it directly to callers.
     */
    public final Buffer2 buffer;
    public final Sink sink;

    public RealBufferedSink(Sink sink) {
        RuntimeSupport.checkParameterNotNull(sink, "sink");
        this.sink = sink;
        this.buffer = new Buffer2();
    }

    @Override
    public final BufferedSink write2(byte[] source) {
        RuntimeSupport.checkParameterNotNull(source, "source");
        if (this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.getClass();
        this.buffer.write(source, 0, source.length);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final void writeSource(Buffer2 source, long byteCount) {
        RuntimeSupport.checkParameterNotNull(source, "source");
        if (this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        // Moves byteCount bytes from source into the internal buffer, then emits any complete
        // segments.
        this.buffer.writeSource(source, byteCount);
        emitCompleteSegments();
    }

    @Override
    public final BufferedSink writeUtf8(String string) {
        RuntimeSupport.checkParameterNotNull(string, "string");
        if (this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.writeUtf8(string);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferedSink writeDecimalLong(long value) {
        if (this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.writeDecimalLong(value);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final Buffer2 buffer2() {
        return this.buffer;
    }

    /**
     * Sends nothing when no segment is full. completeSegmentByteCount is then 0, and the bytes
     * wait for a later write, flush or close.
     */
    public final BufferedSink emitCompleteSegments() {
        if (this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        Buffer2 buffer = this.buffer;
        long byteCount = buffer.completeSegmentByteCount();
        if (byteCount > 0) {
            this.sink.writeSource(buffer, byteCount);
        }
        return this;
    }

    /**
     * Returns the wrapped sink's timeout, since this class keeps none of its own.
     */
    @Override
    public final Timeout timeout() {
        return this.sink.timeout();
    }

    /**
     * The final write and the sink close are attempted separately, so the sink is closed even when
     * the write fails. closed is set before any failure is rethrown.
     */
    @Override
    public final void close() {
        try {
            Throwable failure;
            Sink sink = this.sink;
            if (!this.closed) {
                try {
                    Buffer2 buffer = this.buffer;
                    long size = buffer.size;
                    if (size > 0) {
                        sink.writeSource(buffer, size);
                    }
                    failure = null;
                } catch (Throwable writeFailure) {
                    failure = writeFailure;
                }
                try {
                    sink.close();
                } catch (Throwable closeFailure) {
                    // A close failure is reported only when the write succeeded; otherwise the
                    // write failure is kept and the close failure is dropped.
                    if (failure == null) {
                        failure = closeFailure;
                    }
                }
                this.closed = true;
                if (failure != null) {
                    throw failure;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final BufferedSink writeRange(byte[] source, int offset, int byteCount) {
        RuntimeSupport.checkParameterNotNull(source, "source");
        if (this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.write(source, offset, byteCount);
        emitCompleteSegments();
        return this;
    }

    /**
     * Unlike emitCompleteSegments, this pushes the whole buffer, including a partial segment, and
     * then calls flush on the sink.
     */
    @Override
    public final void flush() {
        if (this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        Buffer2 buffer = this.buffer;
        long size = buffer.size;
        Sink sink = this.sink;
        if (size > 0) {
            sink.writeSource(buffer, size);
        }
        sink.flush();
    }

    @Override
    public final BufferedSink writeByteString(ByteString byteString) {
        RuntimeSupport.checkParameterNotNull(byteString, "byteString");
        if (this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.writeByteString(byteString);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferedSink writeUtf8Range(String string, int beginIndex, int endIndex) {
        RuntimeSupport.checkParameterNotNull(string, "string");
        if (this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.writeUtf8(string, beginIndex, endIndex);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferedSink writeHexadecimalLong(long value) {
        if (this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.writeHexadecimalLong(value);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final boolean isOpen() {
        return !this.closed;
    }

    @Override
    public final BufferedSink writeInt(int value) {
        if (this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.writeInt(value);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final int write(ByteBuffer source) {
        RuntimeSupport.checkParameterNotNull(source, "source");
        if (this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        // Returns the count reported by Buffer2.write; the emission that follows does not change
        // it.
        int write = this.buffer.write(source);
        emitCompleteSegments();
        return write;
    }

    @Override
    public final BufferedSink writeByte(int value) {
        if (this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.writeByte(value);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final BufferedSink writeShort(int value) {
        if (this.closed) {
            throw new IllegalStateException("closed".toString());
        }
        this.buffer.writeShort(value);
        emitCompleteSegments();
        return this;
    }

    @Override
    public final String toString() {
        return "buffer(" + this.sink + ")";
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
