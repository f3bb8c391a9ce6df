/*
 * Builds QR code bitmaps with ZXing and decodes text back from bitmaps. generateBitmap encodes
 * with fixed hints and can trim the white border through deleteWhite. The ten-argument
 * createQRCodeBitmap is what the shorter overloads call: it encodes the content, paints dark
 * modules with a color or with pixels from a scaled background image, paints light modules with a
 * blank color, and then hands the result to addLogo when a logo is given. decodeQrCode goes the
 * other way: it turns bitmap pixels into a luminance source and reads it with MultiFormatReader.
 */
package com.cl.library.libs.QRCodeUtil;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;

import com.cl.library.utils.LogUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Hashtable;

public class QRCodeUtil {
    /**
     * 生成二维码图
     * 位置的宽高 需要根据情况调整
     *
     * @param content   二维码的文本内容
     * @param widthPix  二维码的图片宽
     * @param heightPix 二维码的图片高
     * @param deleteWhiteBorder      是否删除白边
     * @return 二维码
     */
    public static Bitmap generateBitmap(String content, int widthPix, int heightPix, boolean deleteWhiteBorder) {
        try {
            // The hints are UTF-8 text, error correction level H and margin 0, so the code fills
            // the image with no quiet zone of its own.
            Hashtable<EncodeHintType, Object> qrParam = new Hashtable<EncodeHintType, Object>();
            //content字符串的编码
            qrParam.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //容错级别
            qrParam.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            //二维码生成的图片边框的大小
            qrParam.put(EncodeHintType.MARGIN, 0);
            // QRCodeWriter scales whole modules up to fill the requested size; leftover pixels
            // become white padding.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, qrParam);
            LogUtil.i("gsdgfasgasdgsadgsd",widthPix+"     "+matrix.getWidth()+"      11111111111");
            // Trimming cuts the matrix down to the bounding box of dark modules, so the bitmap can
            // come out smaller than widthPix by heightPix.
            if (deleteWhiteBorder) {
                LogUtil.i("gsdgfasgasdgsadgsd",widthPix+"     "+matrix.getWidth()+"      2222222222222222");
                matrix = deleteWhite(matrix);
            }
            LogUtil.i("gsdgfasgasdgsadgsd",widthPix+"     "+matrix.getWidth()+"      33333333333");
            //处理图片,图片所有像素转换成int数组
            int width = matrix.getWidth();
            // The size is read back from the matrix, not from the arguments, because trimming may
            // have changed it.
            int height = matrix.getHeight();
            int[] pixels = new int[width * height];
            LogUtil.i("gsdgfasgasdgsadgsd",width+"     "+matrix.getWidth()+"      444444444444444444");
            //new int[]:创建长度为width*height的整形数组
            //下面利用两个for循环,为每个像素复制
            for (int y = 0; y < height; y++) {
                // Pixels are stored row-major: with width 200, point (5,3) goes to index 3*200+5 =
                // 605.
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) { //获取matrix的坐标点
                        pixels[y * width + x] = Color.BLACK;
                    } else {
                        pixels[y * width + x] = Color.WHITE;
                    }
                }
            }
            LogUtil.i("gsdgfasgasdgsadgsd",width+"     "+matrix.getWidth()+"      55555555555555555");

            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (Exception e) {
            // Any failure, including an exception from deleteWhite, is only logged, and the method
            // returns null.
            LogUtil.i("gsdgfasgasdgsadgsd",e.toString());
        }
        return null;
    }


    /**
     * 删除白边
     * 注意生成的二维码是 在图片的期中间位置的 可能会根据大小有一点偏移
     *
     * @param matrix 二维码图片的矩阵
     * @return 返回删除白边后的矩阵
     */
    private static BitMatrix deleteWhite(BitMatrix matrix) {
        // getEnclosingRectangle returns {left, top, width, height} for the set bits; with no set
        // bits it returns null, and the indexing here then throws.
        int[] rec = matrix.getEnclosingRectangle();
        int resWidth = rec[2];
        int resHeight = rec[3];

        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                // Each target cell reads the source shifted by the rectangle's origin: with rec
                // {20,20,160,160}, target (0,0) reads source (20,20).
                if (matrix.get(i + rec[0], j + rec[1]))
                    resMatrix.set(i, j);
            }
        }
        return resMatrix;
    }

    /**
     * 计算总宽度可容纳使用宽度的倍数
     *
     * @param usedWidth  使用的部分
     * @param totalWidth 总宽度
     * @return 倍数，不满足条件时返回0
     */
    private static int calculateScale(int usedWidth, int totalWidth) {
        if (usedWidth >= totalWidth) {
            return 0;
        }
        // Integer division gives the whole multiple, e.g. used 60 and total 200 give scale 3 with
        // 20 left over; 20 is under 15% of 200 (30), so 0 is returned. Used 70 gives scale 2 with
        // 60 left over, so 2 is returned.
        int scale = totalWidth / usedWidth;
        // 剩余部分不足总宽度的15% 则 返回0
        if ((totalWidth - (usedWidth * scale)) < (totalWidth * 0.15)) {
            return 0;
        } else {
            return scale;
        }
    }

    /**
     * 解析二维码
     *
     * @param bitmap 原始二维码的bmp图片
     * @return 解析过的信息, 如果为null 代表解析错误
     */
    public static String decodeQrCode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // getPixels fills ARGB ints row-major; RGBLuminanceSource turns them into luminance for
        // the binarizer.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);

        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
        Reader reader = new MultiFormatReader();
        try {
            // MultiFormatReader tries every supported format, not only QR. A failed decode throws,
            // and the catch below turns that into a null return.
            Result result = reader.decode(binaryBitmap);
            return result.getText();
        } catch (Exception e) {
            // 解析失败时返回null
        }
        return null;
    }

    /**
     * 生成二维码
     *
     * @param content      二维码内容
     * @param qrCodeSize   二维码图片大小
     * @param margin       空白边距
     * @return 二维码图片
     */
    public static Bitmap createQRCodeBitmap(String content, int qrCodeSize, String margin) {
        // 生成二维码的格式：QR_CODE
        return createQRCodeBitmap(content, qrCodeSize, "UTF-8", "H", margin,
                Color.BLACK, Color.WHITE, null, null, 0);
    }

    /**
     * 生成彩色二维码
     *
     * @param content      二维码内容
     * @param qrCodeSize   二维码图片大小
     * @param qrCodeColor  二维码码的颜色
     * @param qrCodeMargin 二维码图片空白处的颜色
     * @return 二维码图片
     */
    public static Bitmap createQRCodeBitmap(String content, int qrCodeSize, int qrCodeColor, int qrCodeMargin) {
        // 字符编码格式UTF-8   容错率 H   空白边距 4
        return createQRCodeBitmap(content, qrCodeSize, "UTF-8", "H", "4", qrCodeColor, qrCodeMargin, null, null, 0);
    }

    /**
     * 生成带logo的二维码
     *
     * @param content        二维码内容
     * @param qrCodeSize     二维码图片大小
     * @param logoBitmap     logo图片
     * @param logoPercent    logo中的二维码占二维码图片的比例
     * @return 二维码图片
     */
    public static Bitmap createQRCodeBitmap(String content, int qrCodeSize, Bitmap logoBitmap, float logoPercent) {
        // 字符编码格式UTF-8   容错率 H   空白边距 4
        return createQRCodeBitmap(content, qrCodeSize, "UTF-8", "H", "4",
                Color.BLACK, Color.WHITE, null, logoBitmap, logoPercent);
    }

    /**
     * 生成带背景图的二维码
     *
     * @param content      二维码内容
     * @param qrCodeSize   二维码图片大小
     * @param backgroundBitmap      背景图片
     * @return 二维码图片
     */
    public static Bitmap createQRCodeBitmap(String content, int qrCodeSize, Bitmap backgroundBitmap) {
        // 字符编码格式UTF-8   容错率 H   空白边距 4
        return createQRCodeBitmap(content, qrCodeSize, "UTF-8", "H", "4",
                Color.BLACK, Color.WHITE, backgroundBitmap, null, 0);
    }
    /**
     * 生成二维码
     *
     * @param content         二维码内容
     * @param qrCodeSize      二维码图片大小
     * @param characterSet    字符编码格式
     * @param errorCorrection 容错率
     * @param qrCodeMargin    空白边距
     * @param qrCodeColor     二维码的颜色
     * @param qrCodeBlankColor 二维码图片空白处的颜色
     * @param backgroundBitmap 背景图片
     * @param logoBitmap      logo图片
     * @param logoPercent     logo中的二维码占二维码图片的比例
     * @return 二维码图片
     */
    public static Bitmap createQRCodeBitmap(String content, int qrCodeSize, String characterSet,
                                            String errorCorrection, String qrCodeMargin, int qrCodeColor, int qrCodeBlankColor,
                                            Bitmap backgroundBitmap, Bitmap logoBitmap, float logoPercent) {
        // 字符串内容判空
        if (TextUtils.isEmpty(content)) {
            // Null or empty content returns null before any encoding work.
            return null;
        }
        // 宽和高需要大于0，否则不会有二维码
        if (qrCodeSize <= 0) {
            return null;
        }
        // 设置二维码的参数
        Hashtable<EncodeHintType, Object> hst = new Hashtable<>();
        // Empty or null hint strings are left out, so the encoder's defaults apply to them; the
        // values that are present go in as strings such as "H" and "4", which ZXing parses.
        if (!TextUtils.isEmpty(characterSet)) {
            // 字符编码
            hst.put(EncodeHintType.CHARACTER_SET, characterSet);
        }
        if (!TextUtils.isEmpty(errorCorrection)) {
            // 容错级别
            hst.put(EncodeHintType.ERROR_CORRECTION, errorCorrection);
        }
        if (!TextUtils.isEmpty(qrCodeMargin)) {
            // 空白边距
            hst.put(EncodeHintType.MARGIN, qrCodeMargin);
        }
        try {
            // 生成二维矩阵,编码时指定大小,不要生成了图片以后再进行缩放,以防模糊导致识别失败
            BitMatrix encode = new QRCodeWriter().encode(content,
                    BarcodeFormat.QR_CODE, qrCodeSize, qrCodeSize, hst);
            // The background is stretched to exactly qrCodeSize square, so getPixel(x, y) in the
            // loop stays within its bounds.
            if (backgroundBitmap != null) {
                // 背景图缩放到二维码大小
                backgroundBitmap = Bitmap.createScaledBitmap(backgroundBitmap, qrCodeSize, qrCodeSize, false);
            }
            int[] pixels = new int[qrCodeSize * qrCodeSize];
            // The loops index by qrCodeSize, which relies on the matrix coming back at the
            // requested square size.
            for (int y = 0; y < qrCodeSize; y++) {
                for (int x = 0; x < qrCodeSize; x++) {
                    if (encode.get(x, y)) { // 获取当前点是否需要填充
                        if (backgroundBitmap != null) {
                            // Dark modules take the background pixel at the same spot, so the
                            // image shows only through the code's dark parts; light modules still
                            // get the blank color.
                            pixels[y * qrCodeSize + x] = backgroundBitmap.getPixel(x, y);// 填充图片
                        } else {
                            pixels[y * qrCodeSize + x] = qrCodeColor; // 填充二维码颜色
                        }
                    } else {
                        pixels[y * qrCodeSize + x] = qrCodeBlankColor; // 填充空白处颜色
                    }
                }
            }

            Bitmap bitmap = Bitmap.createBitmap(qrCodeSize, qrCodeSize, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, qrCodeSize, 0, 0, qrCodeSize, qrCodeSize);
            // The logo goes on after the pixels are set; with no logo the plain bitmap is
            // returned.
            if (logoBitmap != null){
                return addLogo(bitmap, logoBitmap, logoPercent);
            }else {
                return bitmap;
            }
        } catch (WriterException e) {
            // An encoding failure prints its stack trace and leads to a null return.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 在二维码中间添加Logo图案
     */
    private static Bitmap addLogo(Bitmap src, Bitmap logo, float logoPercent) {
        // Null source gives null; a null logo returns the source unchanged.
        if (src == null) {
            return null;
        }
        if (logo == null) {
            return src;
        }
        // logo比例超出范围时使用默认值
        if (logoPercent < 0 || logoPercent > 1) {
            // Percentages outside 0 to 1 fall back to 0.2, so the logo covers a fifth of each
            // side.
            logoPercent = 0.2f;
        }
        // 获取图片的宽高
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        // src合成logo
        Bitmap bitmap = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The code is drawn first, so the logo is painted over its center.
        canvas.drawBitmap(src, 0, 0, null);
        int centerX = srcWidth / 2;
        // The canvas is scaled around this center so that the logo's drawn size equals logoPercent
        // of the source. With a 400 px source, a 100 px logo and 0.2, the scale is 0.8: the logo
        // is placed at 150 to 250, which maps to 160 to 240, giving 80 px, or 20% of 400.
        int centerY = srcHeight / 2;
        // 计算缩放比例
        canvas.scale(srcWidth * logoPercent / logoWidth, srcHeight * logoPercent / logoHeight, centerX, centerY);
        // This top-left corner centers the unscaled logo, so after scaling about the center it
        // stays centered.
        canvas.drawBitmap(logo, centerX - logoWidth / 2, centerY - logoHeight / 2, null);
        return bitmap;
    }

}
