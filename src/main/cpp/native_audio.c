/* NativeAudio's kernels: the same maths as the Java paths of the app's audio processors, in place on 16-bit stereo
 * frames in native byte order, each carrying its state in the arrays the processor passes. */
#include <float.h>
#include <jni.h>
#include <math.h>

/* Java rounds every float and double operation; no fused multiply-add here. */
#ifdef __clang__
#pragma STDC FP_CONTRACT OFF
#else
#pragma GCC optimize("fp-contract=off")
#endif

#define KERNEL(ret, name) JNIEXPORT ret JNICALL Java_com_velvania_app_core_audio_dsp_NativeAudio_##name
#define GET(a) (*env)->GetPrimitiveArrayCritical(env, a, NULL)
#define PUT(a, p) (*env)->ReleasePrimitiveArrayCritical(env, a, p, 0)
#define SAMPLE(s) ((float) (s) / 32768.0f)
#define TWO_PI_F 6.2831855f

static jshort f16(float x) {
    int v = (int) (x * 32767.0f);
    return (jshort) (v < -32768 ? -32768 : v > 32767 ? 32767 : v);
}

static jshort d16(double x) {
    x = x < -1.0 ? -1.0 : x > 1.0 ? 1.0 : x;
    return (jshort) (int) (x * 32767);
}

/* Linear up to knee, then a tanh curve of the given scale toward knee + scale. */
static float soft(float x, float knee, float scale) {
    float m = x >= 0.0f ? x : -x;
    if (m <= knee) return x;
    float y = knee + scale * (float) tanh((m - knee) / scale);
    return x >= 0.0f ? y : -y;
}

KERNEL(jboolean, nativeEqProcessStereo16)(JNIEnv *env, jobject self, jobject buffer, jint length, jdoubleArray jc,
        jdoubleArray js, jint bands, jdouble pre, jdouble post, jdoubleArray jl, jdouble attack, jdouble release,
        jdouble threshold, jdouble bound) {
    jshort *s = (*env)->GetDirectBufferAddress(env, buffer);
    jsize states = (*env)->GetArrayLength(env, js);
    double *c = GET(jc), *z = GET(js), *lim = GET(jl);
    jboolean reset = JNI_FALSE;
    for (int f = 0; f < length / 4; f++, s += 2) {
        double l = SAMPLE(s[0]) * pre, r = SAMPLE(s[1]) * pre;
        for (int i = 0; i < bands; i++) {
            const double *k = c + i * 5;
            double *zl = z + i * 4, *zr = zl + 2;
            double y = k[0] * l + zl[0];
            zl[0] = k[1] * l - k[3] * y + zl[1];
            zl[1] = k[2] * l - k[4] * y;
            l = y;
            y = k[0] * r + zr[0];
            zr[0] = k[1] * r - k[3] * y + zr[1];
            zr[1] = k[2] * r - k[4] * y;
            r = y;
        }
        l *= post;
        r *= post;
        if (!(fabs(l) <= DBL_MAX) || !(fabs(r) <= DBL_MAX) || fabs(l) > bound || fabs(r) > bound) {
            for (jsize i = 0; i < states; i++) z[i] = 0;
            lim[0] = 0;
            lim[1] = 1.0;
            reset = JNI_TRUE;
            l = r = 0;
        }
        double peak = fabs(l) > fabs(r) ? fabs(l) : fabs(r);
        lim[0] = (lim[0] - peak) * (peak > lim[0] ? attack : release) + peak;
        double target = lim[0] > threshold ? threshold / lim[0] : 1.0;
        lim[1] = (lim[1] - target) * (target < lim[1] ? attack : release) + target;
        s[0] = d16(l * lim[1]);
        s[1] = d16(r * lim[1]);
    }
    PUT(jl, lim);
    PUT(js, z);
    PUT(jc, c);
    return reset;
}

/* Orbit pan for the current presence and angle: channel gains, depth gain and the delay taps. */
static void orbit_pan(const float *st, const float *p, int maxDelay, float *g, int *delay) {
    double depth = st[3] * 0.65 + 0.35;
    double pan = sin(st[6]) * (double) p[13] * depth;
    pan = pan < -1.0 ? -1.0 : pan > 1.0 ? 1.0 : pan;
    double angle = (pan + 1.0) * 0.7853981633974483;
    g[0] = (float) (cos(angle) * 1.4142135623730951);
    g[1] = (float) (sin(angle) * 1.4142135623730951);
    g[2] = (float) (cos(st[6]) * depth);
    double d = pan * maxDelay;
    delay[0] = d >= 0.0 ? (int) (d + 0.5) : 0;
    delay[1] = d >= 0.0 ? 0 : (int) (-d + 0.5);
}

/* floatState: low-pass, short level, long level, presence, fast and slow envelopes, orbit angle, target angle, band,
 * gate. intState: onset armed, samples since onset, delay index. floatParams and intParams as SurroundAudioProcessor
 * fills them in onConfigure. */
KERNEL(void, nativeVocalOrbitStereo16)(JNIEnv *env, jobject self, jobject buffer, jint length, jfloatArray jst,
        jintArray jis, jfloatArray jp, jintArray jip, jfloatArray jline) {
    jshort *s = (*env)->GetDirectBufferAddress(env, buffer);
    float *st = GET(jst), *p = GET(jp), *line = GET(jline);
    jint *is = GET(jis), *ip = GET(jip);
    float g[3];
    int delay[2], block = 0;
    orbit_pan(st, p, ip[1], g, delay);
    for (int f = 0; f < length / 4; f++, s += 2) {
        float left = SAMPLE(s[0]), right = SAMPLE(s[1]);
        float mid = (left + right) * 0.5f, side = (left - right) * 0.5f;
        float low = st[0] = (mid - st[0]) * p[0] + st[0];
        float high = mid - low;
        if (!(mid >= 0.0f)) mid = -mid;
        st[1] = (mid - st[1]) * p[7] + st[1];
        st[2] = (mid - st[2]) * p[8] + st[2];
        float ratio = ((st[2] > 1.0E-5f ? st[1] / st[2] : 1.0f) - 1.0f) / p[12];
        ratio = ratio < 0.0f ? 0.0f : ratio > 1.0f ? 1.0f : ratio;
        st[3] = (ratio - st[3]) * p[9] + st[3];
        float lowLevel = low >= 0.0f ? low : -low;
        float fast = st[4] = (lowLevel - st[4]) * p[1] + st[4];
        float slow = st[5] = (fast - st[5]) * p[2] + st[5];
        int since = ++is[1];
        if (is[0] && fast > p[17] * slow && slow > p[16] && since > ip[0]) {
            st[7] += p[20];
            is[1] = 0;
            is[0] = 0;
        } else if (!is[0] && fast < slow * p[18]) {
            is[0] = 1;
        }
        float target = st[7], angle = st[6] = (target - st[6]) * p[3] + st[6];
        if (angle > TWO_PI_F && target > TWO_PI_F) {
            st[6] = angle - TWO_PI_F;
            st[7] = target - TWO_PI_F;
        }
        st[8] = (high - st[8]) * p[4] + st[8];
        float wet = (high - st[8]) * (p[15] * g[2]) + high;
        int w = is[2];
        line[w] = wet;
        float leftWet = line[(w - delay[0]) & ip[2]], rightWet = line[(w - delay[1]) & ip[2]];
        is[2] = (w + 1) & ip[2];
        float sideOut = side * p[10];
        float outLeft = right * p[11] + (leftWet * g[0] + low + sideOut);
        float outRight = left * p[11] + (rightWet * g[1] + low - sideOut);
        float peak = outLeft >= 0.0f ? outLeft : -outLeft, peakRight = outRight >= 0.0f ? outRight : -outRight;
        if (!(peak > peakRight)) peak = peakRight;
        st[9] = (peak - st[9]) * (peak > st[9] ? p[5] : p[6]) + st[9];
        if (st[9] < p[19]) {
            float gate = st[9] / p[19];
            outLeft *= gate;
            outRight *= gate;
        }
        s[0] = f16(soft(outLeft, 0.85f, 0.14999998f));
        s[1] = f16(soft(outRight, 0.85f, 0.14999998f));
        if (++block >= 256) {
            orbit_pan(st, p, ip[1], g, delay);
            block = 0;
        }
    }
    PUT(jip, ip);
    PUT(jis, is);
    PUT(jline, line);
    PUT(jp, p);
    PUT(jst, st);
}

KERNEL(void, nativeStereoWidenStereo16)(JNIEnv *env, jobject self, jobject buffer, jint length, jfloat width,
        jfloat cross, jfloat rate, jint sampleRate, jdoubleArray jphase) {
    jshort *s = (*env)->GetDirectBufferAddress(env, buffer);
    double *ph = GET(jphase);
    int panning = rate > 0.001f, block = 0;
    double step = panning ? rate * 6.283185307179586 / sampleRate : 0.0, phase = ph[0];
    float norm = 1.0f / (cross * 0.5f + ((width - 1.0f) * 0.5f + 1.0f));
    float pan = 0.0f, target = 0.0f, panStep = 0.0f;
    if (panning) {
        pan = (float) (sin(phase) * 0.15);
        phase += 256 * step;
        target = (float) (sin(phase) * 0.15);
        panStep = (target - pan) / 256;
    }
    for (int f = 0; f < length / 4; f++, s += 2) {
        float left = SAMPLE(s[0]), right = SAMPLE(s[1]);
        float mid = (left + right) * 0.5f, side = (left - right) * 0.5f * width;
        float outLeft = (right * cross + (mid + side)) * norm, outRight = (left * cross + (mid - side)) * norm;
        if (panning) {
            outLeft *= pan + 1.0f;
            outRight *= 1.0f - pan;
            pan += panStep;
            if (++block >= 256) {
                phase = 256 * step + phase;
                if (phase > 6.283185307179586) phase -= 6.283185307179586;
                float next = (float) (sin(phase) * 0.15);
                panStep = (next - target) / 256;
                block = 0;
                pan = target;
                target = next;
            }
        }
        s[0] = f16(soft(outLeft, 0.85f, 0.14999998f));
        s[1] = f16(soft(outRight, 0.85f, 0.14999998f));
    }
    ph[0] = phase - (256 - block) * step;
    PUT(jphase, ph);
}

/* state: side low-pass, envelope. Comb slot c (1800 samples) and allpass slot a (700) are filter c / 2 (a / 2) of
 * channel c % 2 (a % 2); params as ReverbSpaceProcessor fills them. */
KERNEL(void, nativeReverbSpaceStereo16)(JNIEnv *env, jobject self, jobject buffer, jint length, jfloatArray jp,
        jfloatArray jst, jfloatArray jcb, jfloatArray jcs, jintArray jci, jintArray jcz, jfloatArray jab, jintArray jai,
        jintArray jaz) {
    jshort *s = (*env)->GetDirectBufferAddress(env, buffer);
    float *p = GET(jp), *st = GET(jst), *cb = GET(jcb), *cs = GET(jcs), *ab = GET(jab);
    jint *ci = GET(jci), *cz = GET(jcz), *ai = GET(jai), *az = GET(jaz);
    for (int f = 0; f < length / 4; f++, s += 2) {
        float inLeft = SAMPLE(s[0]), inRight = SAMPLE(s[1]);
        float mid = 0.5f * (inLeft + inRight), side = 0.5f * (inLeft - inRight);
        st[0] = (side - st[0]) * p[8] + st[0];
        float wide = (side - st[0]) * p[7] + st[0];
        float input = p[11] * (inLeft + inRight), ch[2] = {0.0f, 0.0f};
        for (int c = 0; c < 8; c++) {
            float *b = cb + c * 1800, out = b[ci[c]];
            cs[c] = out * p[2] + cs[c] * p[1];
            b[ci[c]] = input + cs[c] * p[0];
            if (++ci[c] >= cz[c]) ci[c] = 0;
            ch[c & 1] += out;
        }
        for (int a = 0; a < 4; a++) {
            float *b = ab + a * 700, v = b[ai[a]];
            b[ai[a]] = v * 0.5f + ch[a & 1];
            ch[a & 1] = v - ch[a & 1];
            if (++ai[a] >= az[a]) ai[a] = 0;
        }
        float wetLeft = ch[0] * p[3] + ch[1] * p[4], wetRight = ch[1] * p[3] + ch[0] * p[4];
        float outLeft = p[6] * (mid + wide) + p[5] * wetLeft, outRight = p[6] * (mid - wide) + p[5] * wetRight;
        float peak = fabsf(outLeft) > fabsf(outRight) ? fabsf(outLeft) : fabsf(outRight);
        st[1] = (peak - st[1]) * (peak > st[1] ? p[9] : p[10]) + st[1];
        if (st[1] < p[13]) {
            float squelch = st[1] / p[13];
            outLeft *= squelch;
            outRight *= squelch;
        }
        s[0] = f16(soft(outLeft, 0.9f, 0.100000024f));
        s[1] = f16(soft(outRight, 0.9f, 0.100000024f));
    }
    PUT(jaz, az);
    PUT(jai, ai);
    PUT(jcz, cz);
    PUT(jci, ci);
    PUT(jab, ab);
    PUT(jcs, cs);
    PUT(jcb, cb);
    PUT(jst, st);
    PUT(jp, p);
}

/* params: threshold dB, slope, knee, half knee, attack, release, makeup gain; level: gain reduction in dB. */
KERNEL(void, nativeDrcStereo16)(JNIEnv *env, jobject self, jobject buffer, jint length, jdoubleArray jp,
        jdoubleArray jl) {
    jshort *s = (*env)->GetDirectBufferAddress(env, buffer);
    double *p = GET(jp), *lv = GET(jl), level = lv[0];
    for (int f = 0; f < length / 4; f++, s += 2) {
        double l = SAMPLE(s[0]), r = SAMPLE(s[1]);
        double peak = fabs(l) > fabs(r) ? fabs(l) : fabs(r);
        double over = (peak > 1e-06 ? log(peak) / 2.302585092994046 * 20.0 : -120.0) - p[0], target;
        if (over <= -p[3]) {
            target = 0.0;
        } else {
            if (!(over >= p[3])) {
                double t = over + p[3];
                over = t * t / (2.0 * p[2]);
            }
            target = over * p[1];
        }
        if (target > level) level = (1.0 - p[4]) * level + p[4] * target;
        else level = (1.0 - p[5]) * level + target * p[5];
        double gain = exp(-level * 0.05 * 2.302585092994046) * p[6];
        s[0] = d16(l * gain);
        s[1] = d16(r * gain);
    }
    lv[0] = level;
    PUT(jl, lv);
    PUT(jp, p);
}

KERNEL(void, nativeLoudnessGainStereo16)(JNIEnv *env, jobject self, jobject buffer, jint length, jfloat gain,
        jboolean limiter, jfloat clip) {
    jshort *s = (*env)->GetDirectBufferAddress(env, buffer);
    for (int i = 0; i < length / 4 * 2; i++) {
        float x = SAMPLE(s[i]) * gain;
        s[i] = f16(limiter ? soft(x, clip, 1.0f - clip) : x < -1.0f ? -1.0f : x > 1.0f ? 1.0f : x);
    }
}
