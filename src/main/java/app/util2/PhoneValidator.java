package app.util2;

import java.util.regex.Pattern;

public final class PhoneValidator {


    /**
     * 验证手机号是否合法（支持国内所有手机号段）
     * @param phone 待验证的手机号
     * @return true表示合法，false表示不合法
     */
    public static boolean isValidPhoneNumber(String phone) {
        // A null phone throws inside the matcher and ends up as false. Example: "13812345678"
        // passes, while "12812345678" and "+8613812345678" fail.
        try {
            // 正则表达式说明：
            // ^ 表示开头
            // 1 表示第一位必须是1
            // [3-9] 表示第二位是3-9之间任意数字（覆盖所有手机号段）
            // \d{9} 表示后面跟着9位数字（总共11位）
            // $ 表示结尾
            String regex = "^1[3-9]\\d{9}$";
            return Pattern.compile(regex).matcher(phone).matches();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

}
