/*
 * Produces a Base64 signature string. A plain text of the secret id, current timestamp, expiry and
 * a random number is hashed with HMAC-SHA1 under the secret key. The raw hash bytes followed by
 * the plain text bytes are then encoded together. The instance fields are inputs that the setters
 * must fill before getUploadSignature runs; geiSigin does this in one step with the current Unix
 * seconds, a fresh random value and a two-day validity.
 */
package com.garvetra.base.utils;

import android.util.Base64;

import java.net.URLEncoder;
import java.util.Random;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class SignatureUtils {
    private long currentTime;
    private int random;
    private String secretId;
    private String secretKey;
    private int signValidDuration;

    private static final String HMAC_ALGORITHM = "HmacSHA1";

    private static final String CONTENT_CHARSET = "UTF-8";

    public SignatureUtils() {

    }

    /**
     * Returns a new array holding bt1's bytes then bt2's, so the result length is the sum of both
     * lengths.
     */
    public static byte[] byteMerger(byte[] bt1, byte[] bt2) {
        byte[] bt3 = new byte[bt1.length + bt2.length];
        System.arraycopy(bt1, 0, bt3, 0, bt1.length);
        System.arraycopy(bt2, 0, bt3, bt1.length, bt2.length);
        return bt3;
    }

    public String getUploadSignature() throws Exception {
        // Expiry is start time plus duration in the same unit; with geiSigin's seconds, 1000 plus
        // 172800 gives 173800.
        long expireTime = this.currentTime + this.signValidDuration;

        String plainText = "secretId=" + URLEncoder.encode(secretId, "utf8");
        plainText += "&currentTimeStamp=" + this.currentTime;
        plainText += "&expireTime=" + expireTime;
        plainText += "&random=" + random;

        Mac mac;
        try {
            mac = Mac.getInstance(HMAC_ALGORITHM);
            SecretKeySpec secretKey = new SecretKeySpec(this.secretKey.getBytes(CONTENT_CHARSET), mac.getAlgorithm());
            mac.init(secretKey);
        } catch (Exception e1) {
            throw e1;
        }

        byte[] hash;
        try {
            hash = mac.doFinal(plainText.getBytes(CONTENT_CHARSET));
            // The 20-byte SHA-1 MAC comes first, so the decoded bytes split at offset 20 into the
            // hash and the plain text.
            byte[] sigBuf = byteMerger(hash, plainText.getBytes("utf8"));
            String s = base64Encode(sigBuf).replace(" ", "").replace("\n", "").replace("\r", "");
            return s;
        } catch (Exception e) {

            throw e;
        }
    }

    private String base64Encode(byte[] binaryData) {
        return Base64.encodeToString(binaryData, Base64.NO_WRAP);
    }

    public void setSecretId(String secretId) {
        this.secretId = secretId;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setRandom(int random) {
        this.random = random;
    }

    public void setSignValidDuration(int signValidDuration) {
        this.signValidDuration = signValidDuration;
    }



    //生成签名
    public static String geiSigin(String SecretId,String SecretKey)
    {
        String result="";
        SignatureUtils creator = new SignatureUtils();
        creator.setSecretId(SecretId);
        creator.setSecretKey(SecretKey);
        long currentTime = System.currentTimeMillis() / 1000;
        creator.setCurrentTime(currentTime);
        Random random = new Random();
        int randomValue = random.nextInt(Integer.MAX_VALUE);//生成随机数
        creator.setRandom(randomValue);

        creator.setSignValidDuration(2 * 24 * 3600);  // 签名有效期：2天
        try {
            result= creator.getUploadSignature();
        } catch (Exception e) {
            // Any failure yields this fixed message instead of a signature, so callers get a
            // non-empty string either way.
            result="获取签名失败";
        }
        return result;
    }
}
