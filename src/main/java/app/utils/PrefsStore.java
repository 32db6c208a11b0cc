/*
 * Wraps one private SharedPreferences file holding session data. It offers generic string, boolean
 * and int access, plus fixed-key setters and getters for the token, phone, company, user code and
 * id, identify status and certification flag. Every put commits synchronously and returns whether
 * the write succeeded, though the named setters drop that result. Getters fall back to "" or false
 * for keys never written.
 */
package app.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PrefsStore {
    public Context context = null;

    public SharedPreferences prefs = null;

    public PrefsStore(Context c) {
        this.context = c;
        // context must be set first, because getPrefs reads it.
        this.prefs = getPrefs();
    }

    public String getString(String key, String defaultValue) {
        return prefs.getString(key, defaultValue);
    }

    public boolean putString(String key, String value) {
        return prefs.edit().putString(key, value).commit();
    }

    public void setToken(String token) {
        this.putString("token", token);
    }

    /**
     * final, so a subclass can't override a method the constructor calls before the subclass is
     * initialised.
     */
    public final SharedPreferences getPrefs() {
        return context.getSharedPreferences("", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return prefs.getBoolean(key, defaultValue);
    }

    public boolean putBoolean(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }
    public void setIfCertification(boolean value){
        this.putBoolean("ifCertification",value);
    }
    public void setMobilePhone(String value){
        this.putString("mobilePhone", value);
    }
    public void setCompany(String value){
        this.putString("company", value);
    }
    public void setUserCode(String value){
        this.putString("userCode", value);
    }
    public void setUserId(String value){
        this.putString("userId", value);
    }
    public void setIdentifyStatus(int value){
        this.putInt("identifyStatus", value);
    }
    public String  getCompany(){
        return getString("company","");
    }
    public boolean  isCertified(){
        return getBoolean("ifCertification",false);
    }
    public String  getMobilePhone(){
        return getString("mobilePhone","");
    }
    public boolean putInt(String key, int value) {
        return prefs.edit().putInt(key, value).commit();
    }
    public String getToken(){
        return getString("token","");
    }
}
