/*
 * Converts between XYZ and Oklab using two column-major 3x3 matrices with a cube root between
 * them, plus their inverses for the reverse direction. fromXyzPacked applies the first matrix,
 * takes a cube root of each component, applies the second matrix and packs the result. toPackedLms
 * and lmsToLuma clamp the Oklab input, apply the inverted second matrix, cube each component and
 * then apply the inverted first matrix. getScale and getOffset report the same bounds the clamps
 * use.
 */
package unnamed;

/**
 * 感知均匀的 OKLab 颜色空间。
 *
 * <p>提供 CIE XYZ 与 OKLab 之间的 3x3 矩阵变换及颜色分量的取值范围。
 */
public final class OklabColorSpace extends BaseColorSpace {

   public static final float[] xyzToLms;
   public static final float[] lmsToXyz;
   public static final float[] xyzToLmsInverse;
   public static final float[] lmsToXyzInverse;

   static {
      float[] fArr =
         new float[] {
            0.818933f, 0.032984544f, 0.0482003f,
            0.36186674f, 0.9293119f, 0.26436627f,
            -0.12885971f, 0.03614564f, 0.6338517f
         };
      ChromaticAdaptation adaptation = ChromaticAdaptation.DEFAULT;
      float[] fArr2 = {0.964212f, 1.0f, 0.8251883f};
      // The first matrix is the given coefficients multiplied with an adaptation matrix built from
      // the DEFAULT matrix and the two 3-element vectors.
      float[] fArrP = CoreMath.multiply3x3(fArr, CoreMath.chromaticAdaptation(adaptation.matrix, fArr2, new float[] {0.95042855f, 1.0f, 1.0889004f}));
      xyzToLms = fArrP;
      lmsToXyz =
         new float[] {
            0.21045426f, 1.9779985f, 0.025904037f,
            0.7936178f, -2.4285922f, 0.78277177f,
            -0.004072047f, 0.4505937f, -0.80867577f
         };
      // Both inverses are computed once, at class load, and in this class only the Oklab-to-XYZ
      // direction uses them.
      xyzToLmsInverse = CoreMath.inverse3x3(fArrP);
      lmsToXyzInverse = CoreMath.inverse3x3(lmsToXyz);
   }

   public OklabColorSpace(String str, long j, int i) {
      super(str, j, i);
   }

   /**
    * Returns the upper bound of component i: 1 for component 0 and 0.5 for the other two, matching
    * the clamps below.
    */
   @Override
   public final float getScale(int i) {
      return i == 0 ? 1.0f : 0.5f;
   }

   /**
    * Returns the lower bound of component i: 0 for component 0 and -0.5 for the others.
    */
   @Override
   public final float getOffset(int i) {
      return i == 0 ? 0.0f : -0.5f;
   }

   @Override
   public final long toPackedLms(float f, float f2, float f3) {
      // Component 0 is clamped to [0, 1] and components 1 and 2 to [-0.5, 0.5] before conversion.
      if (f < 0.0f) {
         f = 0.0f;
      }
      if (f > 1.0f) {
         f = 1.0f;
      }
      if (f2 < -0.5f) {
         f2 = -0.5f;
      }
      if (f2 > 0.5f) {
         f2 = 0.5f;
      }
      if (f3 < -0.5f) {
         f3 = -0.5f;
      }
      if (f3 > 0.5f) {
         f3 = 0.5f;
      }
      float[] fArr = lmsToXyzInverse;
      // Column-major product: input (1, 0, 0) yields fArr[0], fArr[1] and fArr[2], the first
      // column.
      float f4 = (fArr[6] * f3) + ((fArr[3] * f2) + (fArr[0] * f));
      float f5 = (fArr[7] * f3) + ((fArr[4] * f2) + (fArr[1] * f));
      float f6 = (fArr[8] * f3) + ((fArr[5] * f2) + (f * fArr[2]));
      // Cubing reverses the cube root that fromXyzPacked applies.
      float f7 = f4 * f4 * f4;
      float f8 = f5 * f5 * f5;
      float f9 = f6 * f6 * f6;
      float[] fArr2 = xyzToLmsInverse;
      // The first result's float bits fill the high 32 bits and the second result's fill the low
      // 32 bits. The mask stops sign extension of the int from overwriting the high half.
      return ((long) Float.floatToRawIntBits((fArr2[6] * f9) + ((fArr2[3] * f8) + (fArr2[0] * f7))) << 32)
         | (Float.floatToRawIntBits((fArr2[7] * f9) + ((fArr2[4] * f8) + (f7 * fArr2[1]))) & 4294967295L);
   }

   @Override
   public final float lmsToLuma(float f, float f2, float f3) {
      if (f < 0.0f) {
         f = 0.0f;
      }
      if (f > 1.0f) {
         f = 1.0f;
      }
      if (f2 < -0.5f) {
         f2 = -0.5f;
      }
      if (f2 > 0.5f) {
         f2 = 0.5f;
      }
      if (f3 < -0.5f) {
         f3 = -0.5f;
      }
      if (f3 > 0.5f) {
         f3 = 0.5f;
      }
      float[] fArr = lmsToXyzInverse;
      float f4 = (f2 * fArr[3]) + (fArr[0] * f) + (f3 * fArr[6]);
      float f5 = (f2 * fArr[4]) + (fArr[1] * f) + (f3 * fArr[7]);
      float f6 = (fArr[8] * f3) + ((fArr[5] * f2) + (f * fArr[2]));
      float[] fArr2 = xyzToLmsInverse;
      // Follows the same path as toPackedLms but returns only the third output component.
      return (fArr2[8] * (f6 * f6 * f6)) + ((fArr2[5] * (f5 * f5 * f5)) + (fArr2[2] * (f4 * f4 * f4)));
   }

   @Override
   public final long fromXyzPacked(float f, float f2, float f3, float f4, BaseColorSpace target) {
      float[] fArr = xyzToLms;
      float f5 = (fArr[6] * f3) + ((fArr[3] * f2) + (f * fArr[0]));
      float f6 = (fArr[7] * f3) + ((fArr[4] * f2) + (fArr[1] * f));
      float f7 = (fArr[8] * f3) + ((fArr[5] * f2) + (f * fArr[2]));
      // Each intermediate component gets a cube root before the second matrix is applied.
      float fX = SharedUtils.cbrt(f5);
      float fX2 = SharedUtils.cbrt(f6);
      float fX3 = SharedUtils.cbrt(f7);
      float[] fArr2 = lmsToXyz;
      float f8 = (fArr2[6] * fX3) + ((fArr2[3] * fX2) + (fArr2[0] * fX));
      float f9 = (fArr2[7] * fX3) + ((fArr2[4] * fX2) + (fArr2[1] * fX));
      // The fourth argument is passed unchanged to ColorPacking.pack, together with the target
      // space.
      return ColorPacking.pack(f8, f9, (fArr2[8] * fX3) + ((fArr2[5] * fX2) + (fArr2[2] * fX)), f4, target);
   }
}
