/*
 * Collects static helpers for parsing strings into numbers without throwing, formatting cent
 * amounts and large counts for display, and validating phone numbers and passwords. It also covers
 * URL and Unicode escaping, and counting or filtering emoji, Chinese and alphanumeric characters.
 * Many formatters chain: priceFormat turns cents into yuan through centsToYuan and then strips
 * trailing zeros with changePrice, and getDecimalSplitArray, getDecimalPoint and getDecimalPrice
 * split that output at the dot. Emptiness checks go through getValue(String), which treats null
 * and the literal text null as empty. No state is shared besides constant patterns.
 */
package com.garvetra.base.utils;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.garvetra.base.BaseAppContext;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串处理类
 */
public class StringUtils {
    /**
     * Upper bound shown by getValue(int); counts above it display as 99.
     */
    private static final int MAX_MESSAGE_COUNT = 99;
    /**
     * Matches a percent sign not followed by two hex digits, that is, one not already part of a
     * percent-escape.
     */
    private static final String PER_CENT = "%(?![0-9a-fA-F]{2})";
    private static final String SPOT_REG = "\\.";
    private static final String AND_SIGN = "&";
    private static final String MONEY = "元";
    private static final String COUPON_INFO = "领券最高减";
    public static final String POINT = ".";
    public static final String RMB_TAG = "¥";

    //密码长度为8-20位的数字、字母、特殊字符组合
    private static final String PASSWORD_RULE ="^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z$?_/:@~!.,'&*%^#()¥;+-\\[\\]\\\\]{8,20}$";
    private static final String PHONE_RULE ="^1[\\d]{10}"; //只验证11位且以1开头
    /**
     * Character class of everything except ASCII letters, digits, the CJK range and a few Chinese
     * and ASCII punctuation marks; replaceSpecialStr deletes runs of these.
     */
    private static final String SYMBOL = "[^0-9a-zA-Z\\u4e00-\\u9fa5.，,。？“”]+";
    private static final int BUFFER_SIZE = 4096;

    public static String getValue(int pCount) {
        return getValue(pCount, false);
    }

    public static String getPrice(Object price) {
        return "¥" + (price + "");
    }

    public static String appendDiscountInfo(String ticketPrice) {
        if (TextUtils.isEmpty(ticketPrice)) {
            return "";
        }
        return appendMoney(COUPON_INFO + ticketPrice);
    }

    /**
     * 拼接折扣信息
     *
     * @param ticketPrice 指定的折扣金额
     * @return 领券最高减{ticketPrice}
     */
    public static String getCouponInfo(String ticketPrice) {
        if (TextUtils.isEmpty(ticketPrice)) {
            return "";
        }
        return COUPON_INFO + ticketPrice;
    }

    /**
     * 拼接金额
     *
     * @param money 需要拼接的金额
     * @return 金额+元
     */
    private static String appendMoney(String money) {
        if (TextUtils.isEmpty(money)) {
            return "";
        }
        return money + MONEY;
    }

    /**
     * Trims trailing zeros from a two-decimal string such as ##0.00 output: "12.00" loses three
     * characters to become "12", "12.50" loses one to become "12.5", and "12.05" or a string
     * without a dot comes back unchanged.
     */
    public static String changePrice(String price) {
        try {
            if (EmptyUtil.isEmpty(price)){
                return "";
            }
            if (!price.contains(POINT)){
                return price;
            }
            if (price.endsWith("00")&&price.length()>3){
                return price.substring(0,price.length()-3);
            }
            if (price.endsWith("0")&&price.length()>1){
                return price.substring(0,price.length()-1);
            }

            return price;
        }catch (Exception e){

        }
        return price;
    }

    /**
     * With isNeedZero, zero and negatives show as "--"; otherwise they pass through, so -3 gives
     * "-3". Counts over 99 are capped, so 150 gives "99".
     */
    public static String getValue(int pCount, boolean isNeedZero) {
        if (pCount <= 0 && isNeedZero) {
            return "--";
        }
        if (pCount > MAX_MESSAGE_COUNT) {
            return String.valueOf(MAX_MESSAGE_COUNT);
        }
        return String.valueOf(pCount);
    }


    /**
     * 余量大数转换
     */
    public static String yuLiangBigFormat(float yuLiang) {
        //处理精度问题
        BigDecimal mt = (new BigDecimal(yuLiang)).divide(new BigDecimal(100));

        // The input is treated as hundredths: 1234567 becomes 12345.67, which reaches 10000, so
        // 1.234567 is floored to "1.23" and gets "W"; 1200 becomes 12 and splitString turns "12.0"
        // into "12".
        DecimalFormat df = new DecimalFormat("##0.00");
        df.setRoundingMode(RoundingMode.FLOOR);
        float floatValue = mt.floatValue();
        if (mt.doubleValue() >= 10000) {
            return changePrice(df.format(floatValue / 10000)) + "W";
        } else {
            return splitString("" + mt.doubleValue(), "");
        }
    }

    /**
     * Only a string with a dot after its first character loses trailing zeros and then a dangling
     * dot, so "12.50" becomes "12.5" and "12.0" becomes "12", while "1200" keeps its zeros; w is
     * appended in every case, and null input yields "null" plus w.
     */
    public static String splitString(String wanValue, String w) {
        String tmp = wanValue;
        if (tmp != null && tmp.indexOf(POINT) > 0) {

            tmp = tmp.replaceAll("0+?$", "");
            tmp = tmp.replaceAll("[.]$", "");
        }

        return tmp + w;
    }

    /**
     * 将字符型转换成int型
     */
    public static int safeStringTransInteger(String pString) {
        // isEmpty covers null, blank and the text "null"; the string is not trimmed before
        // parsing, so " 5" and "5.0" also fall back to 0 through the catch.
        if (isEmpty(pString)) {
            return 0;
        }
        int a = 0;
        try {
            a = Integer.valueOf(pString);
        } catch (NumberFormatException e) {
            a = 0;
        }
        return a;

    }

    /**
     * 将字符型转换成long型
     */
    public static long safeStringTransLong(String pString) {
        // Same rules as the int version, with 0L for empty or unparsable input.
        if (isEmpty(pString)) {
            return 0L;
        }
        long a = 0;
        try {
            a = Long.valueOf(pString);
        } catch (NumberFormatException e) {
            a = 0L;
        }
        return a;

    }

    /**
     * 从一个字符串里拿出电话
     */
    public static String getTelnum(String parm) {
        if (parm.length() <= 0) {
            return "";
        }
        String reg = "(1|861)(3|5|8)\\d{9}$*";
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(parm);
        StringBuffer bf = new StringBuffer();
        // Every match is appended with a trailing comma and the final comma is removed, giving a
        // comma-separated list, or an empty string when nothing matches.
        while (matcher.find()) {
            bf.append(matcher.group()).append(",");
        }
        int len = bf.length();
        if (len > 0) {
            bf.deleteCharAt(len - 1);
        }
        return bf.toString();
    }

    /**
     * 验证手机号码
     */
    public static boolean isPhoneNum(String phone) {
        Pattern p = Pattern.compile(PHONE_RULE);
        Matcher matcher = p.matcher(phone);
        return matcher.matches();
    }

    /**
     * 验证密码是否符合规则，不符合时返回true
     */
    public static boolean isPassword(String password){
        // PASSWORD_RULE's lookaheads reject all-digit and all-letter strings, so "12345678" and
        // "abcdefgh" fail the match and return true, while "abc12345" returns false.
        Pattern pattern = Pattern.compile(PASSWORD_RULE);
        Matcher matcher = pattern.matcher(password);
        return !matcher.matches();
    }

    public static String stream2String(InputStream in) {
        if (in == null)
            return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[BUFFER_SIZE];
        int c;
        try {
            // Reads in 4096-byte chunks until read reports end of stream; on an exception the
            // stream is left open and whatever was read so far is still returned.
            while ((c = in.read(buffer)) > 0) {
                out.write(buffer, 0, c);
            }
            in.close();
        } catch (Exception e) {

            Logger.d("StringUtils", new Throwable().getStackTrace()[0].toString() + " Exception ");
        }
        // Decodes the collected bytes with the platform default charset.
        return out.toString();
    }

    public static String bytes2String(byte[] dataBuffer) {
        // Uses the platform default charset as well.
        return new String(dataBuffer);
    }

    /**
     * 获得指定的字符串,Null转为空字符，""等被认为是空字符串
     *
     * @param value 字符串
     * @return String
     */
    public static String getValue(String value) {
        if (value == null) {
            return "";
        } else if ("".equals(value) || "null".equals(value) || "NULL".equals(value)) {
            return "";
        }
        return value.trim();
    }


    /**
     * 判断是否是数字
     */
    public static boolean isNumber(String numberFormat) {
        if (isEmpty(numberFormat)) {
            return false;
        }
        String str = "\\d+(\\.\\d+)?";
        // Accepts digits with an optional fractional part, so "12" and "12.5" pass but "-1", "1."
        // and ".5" do not.
        return numberFormat.matches(str);
    }

    /**
     * 判断是否是空串
     *
     * @return 是空串返回true
     */
    public static boolean isEmpty(String s) {
        // Because getValue trims, whitespace-only input also counts as empty.
        if ("".equals(getValue(s))) {
            return true;
        }
        return false;
    }

    /**
     * 浮点型与整型的转型
     */
    public static String floatTrans(float pFloat) {
        // Whole values print without decimals, 3.0f as "3"; others use two decimals, 3.14159f as
        // "3.14".
        if (Math.round(pFloat) - pFloat == 0) {
            return String.valueOf((long) pFloat);
        } else {
            DecimalFormat a = new DecimalFormat("##0.00");
            return a.format(pFloat);
        }
    }

    /**
     * 浮点型保留一位小数
     */
    public static String floatTrans1(float pFloat) {
        DecimalFormat a = new DecimalFormat("##0.0");
        return a.format(pFloat);
    }

    public static String latLonFormat(double pDouble) {
        if (Math.round(pDouble) - pDouble == 0) {
            return String.valueOf((long) pDouble);
        } else {
            // Non-whole coordinates keep seven decimal places.
            DecimalFormat a = new DecimalFormat("##0.0000000");
            return a.format(pDouble);
        }

    }

    public static int floatTransInt(float pFloat) {
        // Non-whole values round through the ##0 pattern, which rounds half to even, so 2.5f gives
        // 2 and 3.5f gives 4.
        if (Math.round(pFloat) - pFloat == 0) {
            return Integer.valueOf(String.valueOf((long) pFloat)).intValue();
        } else {
            DecimalFormat a = new DecimalFormat("##0");
            return Integer.valueOf(a.format(pFloat)).intValue();
        }
    }

    public static String[] sortList(String[] list) {
        int length = list.length;
        // Bubble sort in place, ignoring case; each pass moves the smallest remaining entry down
        // to index i, and the same array is returned. A null entry throws NullPointerException.
        for (int i = 0; i < length; i++) {
            for (int j = length - 1; j > i; j--) {
                if (list[j].compareToIgnoreCase(list[j - 1]) < 0) {
                    String temp;
                    temp = list[j];
                    list[j] = list[j - 1];
                    list[j - 1] = temp;
                }
            }
        }

        return list;

    }

    /**
     * String 转型浮点
     */
    public static float stringTransFloat(String str) {
        if (isEmpty(str)) {
            return 0.00f;
        }
        float a = 0.00f;
        try {
            a = Float.parseFloat(str);
        } catch (NumberFormatException e) {
            a = 0.00f;
        }
        return a;
    }

    /**
     * String 转型浮点 相加
     */
    public static String stringTransFloatAdd(String a, String b) {
        if (TextUtils.isEmpty(a) || TextUtils.isEmpty(b)) return "";

        String result = "";
        try {
            // BigDecimal keeps the decimal text exact, so "0.1" plus "0.2" gives "0.3";
            // non-numeric input leaves the result empty.
            BigDecimal addOne = new BigDecimal(a);
            BigDecimal addTwo = new BigDecimal(b);

            result = addOne.add(addTwo).toString();
        } catch (NumberFormatException e) {
            e.fillInStackTrace();
        }
        return result;
    }

    /**
     * String 转型浮点 相减
     */
    public static String stringTransFloatSubtraction(String a, String b) {
        if (TextUtils.isEmpty(a) || TextUtils.isEmpty(b)) return "";

        String result = "";
        try {
            BigDecimal addOne = new BigDecimal(a);
            BigDecimal addTwo = new BigDecimal(b);

            // Exact subtraction, so "1.5" minus "0.25" gives "1.25"; non-numeric input yields an
            // empty string.
            result = addOne.subtract(addTwo).toString();
        } catch (NumberFormatException e) {
            e.fillInStackTrace();
        }
        return result;
    }

    /**
     * 特殊字符过滤
     */
    public static String replaceSpecialStr(String str) {
        return str != null ? str.replaceAll(SYMBOL, "") : "";
    }

    public static String replacePercentStr(String str) {
        // A lone percent sign becomes %25 while existing escapes are kept: "50% %20" becomes
        // "50%25 %20".
        return str != null ? str.replaceAll(PER_CENT, "%25") : "";
    }

    /**
     * 金额格式化成 ##0.00格式
     *
     * @param cents 分钱
     * @param needRMB    是否需要加上人民币标记
     * @return "¥"+XXX.00
     */
    public static String priceFormat(int cents, boolean needRMB) {
        // Cents to yuan, then two decimals, then changePrice: 1250 gives "12.5", 1200 gives "12"
        // and 1205 gives "12.05".
        String result = changePrice(new DecimalFormat("##0.00").format(centsToYuan(cents)));
        return needRMB ? RMB_TAG + result : result;
    }

    /**
     * 金额格式化成 0.0格式
     *
     * @param cents 分钱
     * @param needRMB    是否需要加上人民币标记
     */
    public static String priceDecimalOneFormat(int cents, boolean needRMB) {
        // One decimal with no zero stripping: 1234 cents gives "12.3", and 1200 gives "12.0".
        String result = new DecimalFormat("##0.0").format(centsToYuan(cents));
        return needRMB ? RMB_TAG + result : result;
    }

    /**
     * 格式化为0.0的形式
     */
    public static String decimalOneFormat(double data) {
        return new DecimalFormat("##0.0").format(data);
    }


    /**
     * 金额格式化成 ##0.00格式
     */
    public static String priceFormat(int cents) {
        return priceFormat(cents, false);
    }

    public static String liveRankBigFormatM(float yuLiang) {
        //处理精度问题
        BigDecimal mt = (new BigDecimal(yuLiang)).divide(new BigDecimal(100));

        // Same steps as yuLiangBigFormat but flooring to one decimal with a lowercase w: 1234567
        // gives 12345.67, then "1.2w".
        DecimalFormat df = new DecimalFormat("##0.0");
        df.setRoundingMode(RoundingMode.FLOOR);
        float floatValue = mt.floatValue();
        if (mt.doubleValue() >= 10000) {
            return changePrice(df.format(floatValue / 10000)) + "w";
        } else {
            return splitString("" + mt.doubleValue(), "");
        }
    }

    /**
     * 金额大数转换
     *
     * @param money    金额
     * @param needRMBF 是否需要人民币标记
     */
    public static String moneyBigFormat(float money, boolean needRMBF) {
        DecimalFormat df = new DecimalFormat("##0.0");
        DecimalFormat df2 = new DecimalFormat("##0.00");
        String result = "";
        // From 10000 up the value is shown in ten-thousands with one decimal, 25000 as "2.5W";
        // below that it gets two decimals, 99.5 as "99.50".
        if (money >= 10000) {
            result = df.format(money / 10000) + "W";
        } else {
            result = df2.format(money);
        }

        return needRMBF ? RMB_TAG + result : result;
    }


    /**
     * 礼物大数转换，达到10000时以W为单位
     */
    public static String giftBigFormat(float cCnt) {
        DecimalFormat df = new DecimalFormat("##0.0");
        DecimalFormat df2 = new DecimalFormat("##0");
        String result = "";
        // 12345 gives "1.2W" and 500 gives "500".
        if (cCnt >= 10000) {
            result = df.format(cCnt / 10000) + "W";
        } else {
            result = df2.format(cCnt);
        }
        return result;
    }

    /**
     * 分转元的转换
     */
    private static BigDecimal centsToYuan(int p) {
        //处理精度问题
        return (new BigDecimal(p)).divide(new BigDecimal(100));

    }

    /**
     * 用逗号隔开的金额格式(分)
     */
    public static String getCentsToYuanCommaFormat(int cents) {
        // 123456 cents becomes 1234.56, formatted as "1,234.56"; because the pattern has no
        // required integer digit, 5 cents gives ".05".
        return getCommaFormat(centsToYuan(cents));
    }


    /**
     * 用逗号隔开的金额格式
     *
     * @param numeric numeric
     * @return 转换过的字符串
     */
    public static String getCommaFormat(BigDecimal numeric) {
        String pattern = ",###.00";
        return getFormat(pattern, numeric);
    }


    /**
     * 获得格式化数字串
     *
     * @param format String
     * @param value BigDecimal
     * @return String
     */
    public static String getFormat(String format, BigDecimal value) {
        DecimalFormat nf = new DecimalFormat();
        nf.applyPattern(format);
        // Formats through doubleValue, so the BigDecimal is reduced to double precision before the
        // pattern applies.
        return (nf.format(value.doubleValue()));
    }

    static int[] strArrConvertIntArr(String[] strArr) {
        // Unlike the save parsers, a non-numeric entry throws NumberFormatException here; a null
        // array gives null.
        if (strArr == null) {
            return null;
        }
        int[] res = new int[strArr.length];
        for (int i = 0; i < strArr.length; i++) {
            String num = strArr[i];
            res[i] = Integer.parseInt(num);
        }
        return res;
    }

    public static double saveParseDouble(String value) {
        // Any failure, including null or text such as "abc", leaves 0.
        double result = 0;
        try {
            result = Double.parseDouble(value);
        } catch (Exception e) {
        }
        return result;
    }

    public static int saveParseInteger(String value) {
        int result = 0;
        try {
            result = Integer.parseInt(value);
        } catch (Exception e) {
        }
        return result;
    }

    public static boolean isContainChinese(String str) {
        // True as soon as one character in the basic CJK range is found.
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");
        Matcher m = p.matcher(str);
        if (m.find()) {
            return true;
        }
        return false;
    }

    /**
     * 判断字符串是否是整数
     */
    public static boolean isInteger(String value) {
        // The star also accepts the empty string, and no sign is allowed, so "" gives true and
        // "-5" gives false.
        return Pattern.compile("[0-9]*").matcher(value).matches();
    }

    /**
     * 封装获取String.xml字符串
     */
    public static String getString(int resId) {
        // Resolves the id through the application-wide resources reached from BaseAppContext.
        return BaseAppContext.getInstance().getResources().getString(resId);
    }

    public static String getDecimalPoint(int val) {
        // priceFormat drops zero decimals, so 1250 cents splits into "12" and "5", giving ".5",
        // while 1200 gives only "12" and so an empty string.
        String[] decimalSplitArray = getDecimalSplitArray(val);
        if(decimalSplitArray.length == 2) {
            return POINT + decimalSplitArray[1];
        }

        return "";
    }

    public static void main(String[] args) {
        System.out.println(getDecimalPoint(1));
    }

    public static String[] getDecimalSplitArray(int cents) {
        String decimlPrice = priceFormat(cents);
        decimlPrice.split("\\.");
        // Splits on a literal dot; whole amounts yield a one-element array.
        String[] decimalSplitArray = decimlPrice.split(SPOT_REG);
        return decimalSplitArray;
    }

    /**
     * 获取小数点前的价格
     */
    public static String getDecimalPrice(int cents) {
        String[] val = getDecimalSplitArray(cents);
        // The first element is the yuan part, such as "12" for 1250 cents.
        return val[0];
    }

    /**
     * 字符串解码
     *
     * @param value 要解码的字符串
     */
    public static String urlDecode(String value) {
        String result = "";
        if (null == value) {
            return "";
        }
        try {
            // On a decoding failure the result stays empty.
            result = URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    ///////////////////////////////////////////////////////////////////////////
    // unicode 和 字符串之间交互
    ///////////////////////////////////////////////////////////////////////////
    /*
     * 字符串转换成unicode
     */
    public static String stringToUnicode(String string) {
        StringBuffer unicode = new StringBuffer();
        for (int i = 0; i < string.length(); i++) {
            // Each char becomes a backslash, a u and its hex code without zero padding, so "A"
            // yields only two hex digits, 41, while a CJK char yields four.
            unicode.append("\\u" + Integer.toHexString(string.charAt(i)));
        }
        return unicode.toString();
    }

    public static String fansBigFormat(int fansCount) {
        DecimalFormat df = new DecimalFormat("0.##");
        // div rounds half up to two places and "0.##" drops trailing zeros: 12345 gives "1.23W"
        // and 20000 gives "2W"; smaller counts print as they are.
        String result = fansCount >= 10000 ? df.format(div(fansCount, 10000D, 2)) + "W" : String.valueOf(fansCount);
        return result;
    }
    //大数转换：XXXW
    public static String priceBigFormat(int price) {
        DecimalFormat df = new DecimalFormat("0.##");
        // price/100 is integer division first: 1234567 becomes 12345, then 1.2345 is rounded to
        // give "1.23W"; below 10000 the raw value is returned unchanged.
        String result = price>= 10000 ? df.format(div(price/100, 10000D, 2)) + "W" : String.valueOf(price);
        return result;
    }



    public static double div(double v1, double v2, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must "
                    + "be a positive integer or zero");
        } else {
            // Double.toString feeds BigDecimal the shortest decimal form, so 0.1 is divided as
            // exactly 0.1 rather than its binary expansion; a negative scale throws before any
            // division.
            BigDecimal b1 = new BigDecimal(Double.toString(v1));
            BigDecimal b2 = new BigDecimal(Double.toString(v2));
            return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).doubleValue();
        }
    }

    /*
     * unicode转换成字符串
     */
    public static String unicodeToString(String hex) {
        if (hex == null) {
            return "";
        }
        // Accepts backslash-u escapes with two to four hex digits; every occurrence of a found
        // escape is replaced at once, so two copies of the escape for 0041 become "AA".
        Pattern pattern = Pattern.compile("(\\\\u(\\p{XDigit}{2,4}))");
        Matcher matcher = pattern.matcher(hex);
        char ch;
        while (matcher.find()) {
            ch = (char) Integer.parseInt(matcher.group(2), 16);
            hex = hex.replace(matcher.group(1), ch + "");
        }
        return hex;
    }

    /*
     * 对字符串进行编码
     */
    public static String urlEncode(String value) {
        String result = "";
        try {
            // A failure leaves an empty result.
            result = URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String formatTosepara(int data) {
        // Groups thousands, so 1234567 becomes "1,234,567".
        DecimalFormat df = new DecimalFormat("#,###");
        return df.format(data);
    }

    /**
     * 去掉表情后检查：
     * 1、 只能输入汉字、数字和英文字母
     * 2、 不能输入特殊字符
     *
     * @return true 包含特殊字符
     */
    public static boolean compileExChar(String str) {
        boolean a = true;
        // Removes emoji before the character check; diff tracks how many characters were already
        // deleted, since m.start and m.end refer to the original string. With "ab" plus one emoji
        // the remainder "ab" passes, so the method returns false.
        Matcher m = emojiMatcher(str);
        StringBuffer s = new StringBuffer(str);
        int diff = 0;
        while (m.find()) {
            s.replace(m.start() - diff, m.end() - diff, "");
            diff += m.end() - m.start();
        }
        String reg = "^[\\d\u4e00-\u9fa5a-zA-Z]*$";
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(s.toString());
        // On this anchored pattern, find acts as a full match; any char other than digits, CJK or
        // ASCII letters makes it fail, which returns true.
        a = !matcher.find();//true 有特殊字符
        return a;
    }

    public static int caculateStrSize(String str) {
        // Weights each emoji match 4, each CJK char 2 and each ASCII letter or digit 1; anything
        // else, such as spaces or punctuation, adds nothing. "ab" plus two CJK chars counts 6.
        int len = 0;
        Matcher mEmoji = emojiMatcher(str);
        while (mEmoji.find()) {
            len += 4;
        }

        Matcher mChi = chineseMatcher(str);
        while (mChi.find()) {
            len += 2;
        }

        Matcher mEng = englishMatcher(str);
        while (mEng.find()) {
            len++;
        }
        return len;
    }

    /**
     * 匹配emoji表情
     */
    public static Matcher emojiMatcher(String content) {
        // Compiled on each call; each alternative matches one symbol or surrogate pair, several
        // with an optional trailing variation selector.
        Pattern emojiPattern = Pattern.compile(
                "[\ud83c\udf00-\ud83d\uddff]|[\ud83e\udd00-\ud83e\uddff]|[\ud83d\ude00-\ud83d\ude4f]|[\ud83d\ude80-\ud83d\udeff]|[\u2600-\u26ff]\ufe0f?|[\u2700-\u27bf]\ufe0f?|\u24c2\ufe0f?|[\ud83c\udde6-\ud83c\uddff]{1,2}|[\ud83c\udd70\ud83c\udd71\ud83c\udd7e\ud83c\udd7f\ud83c\udd8e\ud83c\udd91-\ud83c\udd9a]\ufe0f?|[#*0-9]\ufe0f?\u20e3|[\u2194-\u2199\u21a9-\u21aa]\ufe0f?|[\u2b05-\u2b07\u2b1b\u2b1c\u2b50\u2b55]\ufe0f?|[\u2934\u2935]\ufe0f?|[\u3030\u303d]\ufe0f?|[\u3297\u3299]\ufe0f?|[\ud83c\ude01\ud83c\ude02\ud83c\ude1a\ud83c\ude2f\ud83c\ude32-\ud83c\ude3a\ud83c\ude50\ud83c\ude51]\ufe0f?|[\u203c\u2049]\ufe0f?|[\u25aa\u25ab\u25b6\u25c0\u25fb-\u25fe]\ufe0f?|[\u00a9\u00ae]\ufe0f?|[\u2122\u2139]\ufe0f?|\ud83c\udc04\ufe0f?|\ud83c\udccf\ufe0f?|[\u231a\u231b\u2328\u23cf\u23e9-\u23f3\u23f8-\u23fa]\ufe0f?\"");

        return emojiPattern.matcher(content);
    }

    public static Matcher chineseMatcher(String content) {
        Pattern chineseRegex = Pattern.compile("[\u4e00-\u9fa5]");
        return chineseRegex.matcher(content);
    }

    public static Matcher englishMatcher(String content) {
        Pattern englishRegex = Pattern.compile("[a-zA-Z0-9]");
        return englishRegex.matcher(content);
    }
}
