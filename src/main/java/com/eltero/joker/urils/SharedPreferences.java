/*
 * Wraps one private Android preferences file, named after the current process, with typed save and
 * read pairs for login, token, profile, guide and study marks. Every save writes one key through
 * the shared editor and calls commit, so the write has finished when the method returns. Every
 * read falls back to an empty string, 0 or false when the key is absent. All instances opened
 * under the same process name read and write the same stored values.
 */
package com.eltero.joker.urils;

import android.content.Context;

import com.eltero.MainApplication;

public class SharedPreferences {

    private android.content.SharedPreferences sharedPreferences;
    /**
     * One editor is created per instance and reused by every save, clear and delete; each method
     * commits right after its own change, so each commit carries only that change.
     */
    private android.content.SharedPreferences.Editor editor;


    /**
     * The file name comes from the process name of MainApplication.mContext, so that must be set
     * before construction; the passed context is only used to open the file.
     */
    public SharedPreferences(Context context) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(CommonUtils.getCurrentProcessName(MainApplication.mContext), Context.MODE_PRIVATE);
            editor = sharedPreferences.edit();
        }

    }

    /**
     * Removes every key in this file at once, including the token, the user fields, the guide flag
     * and the per-course and per-word marks.
     */
    public void clear() {
        editor.clear().commit();
    }


    /**
     * 保存自动登录标记
     */
    public void saveAutoLogin(String AutoLogin) {
        editor.putString("AutoLogin", AutoLogin).commit();
    }

    /**
     * 读取自动登录标记
     */
    public String readAutologin() {
        return sharedPreferences.getString("AutoLogin", "");
    }

    public void savePhone(String phone) {
        editor.putString("Phone", phone).commit();
    }

    public String readPhone() {
        return sharedPreferences.getString("Phone", "");
    }

    public void saveLoginPwd(String loginPwd) {
        editor.putString("loginPwd", loginPwd).commit();
    }

    public String readLoginPwd() {
        return sharedPreferences.getString("loginPwd", "");
    }

    public void saveVersionCode(int versionCode) {
        editor.putInt("versionCode", versionCode).commit();
    }

    /**
     * 获取软件版本号
     */
    public int readVersionCode() {
        // A stored version of 0 cannot be told apart from no saved version, because 0 is also the
        // default.
        return sharedPreferences.getInt("versionCode", 0);
    }

    /**
     * 保存Token
     */
    public void saveToken(String token) {
        editor.putString("Token", token).commit();
    }

    /**
     * 读取Token
     */
    public String readToken() {
        return sharedPreferences.getString("Token", "");
    }

    /**
     * 删除Token
     */
    public void delToken() {
        // Removes the key instead of storing an empty value; readToken then returns the empty
        // default, the same as before any token was saved.
        editor.remove("Token").commit();
    }


    public void saveUserID(String userId) {
        editor.putString("userId", userId).commit();
    }

    public String readUserID() {
        return sharedPreferences.getString("userId", "");
    }


    public void saveIsGuide(boolean isGuide) {
        editor.putBoolean("isGuide", isGuide).commit();
    }

    public boolean readIsGuide() {
        // Returns false until saveIsGuide(true) has been committed.
        return sharedPreferences.getBoolean("isGuide", false);
    }

    /**
     * 头像
     **/

    public void saveUserHead(String userHead) {
        editor.putString("userHead", userHead).commit();
    }

    public String readUserHead() {
        return sharedPreferences.getString("userHead", "");
    }

    /**
     * 等级ID
     **/

    public void saveUserLevelId(String userLevelId) {
        editor.putString("userLevelId", userLevelId).commit();
    }

    public String readUserLevelId() {
        return sharedPreferences.getString("userLevelId", "");
    }

    /**
     * 昵称
     **/

    public void saveUserName(String userName) {
        editor.putString("userName", userName).commit();
    }

    public String readUserName() {
        return sharedPreferences.getString("userName", "");
    }


    /**
     * 注册时间
     **/

    public void saveUserRTime(String userRTime) {
        editor.putString("userRTime", userRTime).commit();
    }

    public String readUserRTime() {
        return sharedPreferences.getString("userRTime", "");
    }

    /**
     * 保存TranslationList
     */
    public void saveTranslationList(String TranslationList) {
        editor.putString("TranslationList", TranslationList).commit();
    }

    /**
     * 读取TranslationList
     */
    public String readTranslationList() {
        return sharedPreferences.getString("TranslationList", "");
    }


    /**
     * 删除TranslationList
     */
    public void delTranslationList() {
        editor.remove("TranslationList").commit();
    }


    /**
     * 保存课程
     */
    public void saveStudyCourse(String TranslationList) {
        // The argument is used as the key itself, with the fixed value "1". These marks therefore
        // share one key space with saveStudyWord and the named keys above: a course mark and a
        // word mark under the same string are one entry.
        editor.putString(TranslationList, "1").commit();
    }

    /**
     * 读取课程
     */
    public String readStudyCourse(String TranslationList) {
        // Returns "1" once the mark for this string has been saved and the empty default
        // otherwise; readStudyWord reads the same entry for the same string.
        return sharedPreferences.getString(TranslationList, "");
    }

    /**
     * 保存生词
     */
    public void saveStudyWord(String TranslationList) {
        editor.putString(TranslationList, "1").commit();
    }

    /**
     * 读取生词
     */
    public String readStudyWord(String TranslationList) {
        return sharedPreferences.getString(TranslationList, "");
    }


}
