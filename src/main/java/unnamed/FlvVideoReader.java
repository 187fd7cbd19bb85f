/*
 * Reads FLV video tags that carry AVC. parseVideoHeader checks a tag's first byte and records its
 * frame type, and processTag then handles the body. The first configuration packet publishes the
 * track format and fixes the NAL length size. Later coded-frame packets are rewritten into one
 * sample of start-code-prefixed NAL units, and non-keyframes are dropped until a first sample has
 * been written.
 */
package unnamed;

public final class FlvVideoReader extends TagReader {
    public boolean frameWritten;
    public int frameType;
    public boolean headerParsed;
    /**
     * Four-byte scratch for one NAL length. Shorter length fields are read into its tail.
     */
    public final ParsableByteArray nalLengthBuffer = new ParsableByteArray(4);
    public int nalLengthSize;
    public final ParsableByteArray nalSizePrefix = new ParsableByteArray(MathUtil.START_CODE);

    public FlvVideoReader(TrackOutput output) {
        super(9, output);
    }

    /**
     * For example, header 0x17 gives frame type 1 and codec 7. Any codec other than 7 throws, and
     * frame type 5 returns false.
     */
    public final boolean parseVideoHeader(ParsableByteArray data) throws ParserException {
        int header = data.readUnsignedByte();
        int frameType = (header >> 4) & 15;
        int codecId = header & 15;
        if (codecId != 7) {
            throw new ParserException(ComposeRuntime.concatInt(codecId, "Video format not supported: "));
        }
        this.frameType = frameType;
        return frameType != 5;
    }

    public final boolean processTag(long timeUs, ParsableByteArray data) throws BufferException {
        int packetType = data.readUnsignedByte();
        // Read the signed 24-bit composition time offset.
        byte[] bytes = data.data;
        int position = data.position;
        int secondIndex = data.position = position + 1;
        // Shifting the first byte to the top and arithmetically back sign-extends the 24-bit
        // offset. Bytes FF FF FE give -2, so the sample time becomes timeUs minus 2000.
        int highBits = ((bytes[position] & 255) << 24) >> 8;
        int thirdIndex = data.position = position + 2;
        int upperBits = ((bytes[secondIndex] & 255) << 8) | highBits;
        data.position = position + 3;
        long sampleTime = ((bytes[thirdIndex] & 255) | upperBits) * 1000L + timeUs;
        TrackOutput trackOutput = (TrackOutput) this.output;
        // Only the first configuration packet is used. A later type-0 packet falls through and
        // returns false without changing the format.
        if (packetType == 0 && !this.headerParsed) {
            byte[] config = new byte[data.bytesLeft()];
            ParsableByteArray configData = new ParsableByteArray(config);
            data.readBytes(config, 0, data.bytesLeft());
            AvcDecoderConfig avcConfig = AvcDecoderConfig.parse(configData);
            this.nalLengthSize = avcConfig.nalUnitLengthFieldLength;
            FormatBuilder format = new FormatBuilder();
            format.containerMimeType = MimeTypeUtil.normalize("video/x-flv");
            format.sampleMimeType = MimeTypeUtil.normalize("video/avc");
            format.codecs = avcConfig.codecs;
            format.width = avcConfig.width;
            format.height = avcConfig.height;
            format.pixelWidthHeightRatio = avcConfig.pixelWidthHeightRatio;
            format.initializationData = avcConfig.initializationData;
            trackOutput.format(format.build());
            this.headerParsed = true;
            return false;
        }
        if (packetType == 1 && this.headerParsed) {
            int flags;
            // Frame type 1 marks the sample with flag 1; every other type gets 0.
            if (this.frameType == 1) {
                flags = 1;
            } else {
                flags = 0;
            }
            // Non-keyframes that arrive before the first written sample are dropped.
            if (!this.frameWritten && flags == 0) {
                return false;
            }
            ParsableByteArray lengthBuffer = this.nalLengthBuffer;
            // Clear the high bytes so shorter NAL length fields read correctly.
            byte[] lengthBytes = lengthBuffer.data;
            lengthBytes[0] = 0;
            lengthBytes[1] = 0;
            lengthBytes[2] = 0;
            // For example, a length size of 2 reads into bytes 2 and 3 of the scratch, so bytes 01
            // 2C give a NAL length of 300.
            int lengthOffset = 4 - this.nalLengthSize;
            int sampleSize = 0;
            while (data.bytesLeft() > 0) {
                data.readBytes(lengthBuffer.data, lengthOffset, this.nalLengthSize);
                lengthBuffer.setPosition(0);
                int nalLength = lengthBuffer.readUnsignedIntToInt();
                ParsableByteArray prefix = this.nalSizePrefix;
                prefix.setPosition(0);
                // Each NAL's length field is replaced by the four bytes of nalSizePrefix, so the
                // sample size counts 4 plus the NAL length per unit.
                trackOutput.sampleData(prefix, 4, 0);
                sampleSize += 4;
                trackOutput.sampleData(data, nalLength, 0);
                sampleSize += nalLength;
            }
            ((TrackOutput) this.output).sampleMetadata(sampleTime, flags, sampleSize, 0, null);
            this.frameWritten = true;
            // Returns true only when a sample was written.
            return true;
        }
        return false;
    }
}
