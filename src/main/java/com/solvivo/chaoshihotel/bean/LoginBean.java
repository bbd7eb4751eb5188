/*
 * Holds the result of a login: a token, the user's identity, role, company and department, a
 * change-password flag and an agreement flag. Every string getter passes its field through the
 * inherited returnInfo helper, and setters store values unchanged. The agreement flag is a boolean
 * that is read and written directly.
 */
package com.solvivo.chaoshihotel.bean;

public class LoginBean extends BaseBean {

    /**
     * Kept exactly as given to setToken; getToken applies returnInfo on each read.
     */
    private String token;
    private String userId;
    private String userName;
    private String roleName;
    private String corpName;
    private String corpId;
    private String deptId;
    private String deptName;
    private String changePasswdFlag;//是否修改密码
    private String roleId;//角色编码
    private String realName;
    private String phone;
    /**
     * Starts false for a new instance and stays false until setAgree(true) is called; no helper is
     * applied to it.
     */
    private boolean isAgree;

    public boolean isAgree ( ) {
        return isAgree;
    }

    public void setAgree ( boolean agree ) {
        isAgree = agree;
    }

    public String getDeptName ( ) {
        return returnInfo ( deptName );
    }

    public void setDeptName ( String deptName ) {
        this.deptName = deptName;
    }

    public String getRealName ( ) {
        return returnInfo ( realName );
    }

    public void setRealName ( String realName ) {
        this.realName = realName;
    }

    public String getCorpId ( ) {
        return returnInfo ( corpId );
    }

    public void setCorpId ( String corpId ) {
        this.corpId = corpId;
    }

    /**
     * The flag is a string, not a boolean, so callers must compare its text rather than test it.
     */
    public String getChangePasswdFlag ( ) {
        return returnInfo ( changePasswdFlag );
    }

    public void setChangePasswdFlag ( String changePasswdFlag ) {
        this.changePasswdFlag = changePasswdFlag;
    }

    public String getPhone ( ) {
        return returnInfo ( phone );
    }

    public void setPhone ( String phone ) {
        this.phone = phone;
    }

    /**
     * Comes back as a string through returnInfo, so compare it as text.
     */
    public String getRoleId ( ) {
        return returnInfo ( roleId );
    }

    public void setRoleId ( String roleId ) {
        this.roleId = roleId;
    }

    public String getDeptId ( ) {
        return returnInfo ( deptId );
    }

    public void setDeptId ( String deptId ) {
        this.deptId = deptId;
    }

    public String getRoleName ( ) {
        return returnInfo ( roleName );
    }

    public void setRoleName ( String roleName ) {
        this.roleName = roleName;
    }

    public String getCorpName ( ) {
        return returnInfo ( corpName );
    }

    public void setCorpName ( String corpName ) {
        this.corpName = corpName;
    }

    public String getUserName ( ) {
        return returnInfo ( userName );
    }

    public void setUserName ( String userName ) {
        this.userName = userName;
    }

    public String getUserId ( ) {
        return returnInfo ( userId );
    }

    public void setUserId ( String userId ) {
        this.userId = userId;
    }

    public String getToken ( ) {
        return returnInfo ( token );
    }

    public void setToken ( String token ) {
        this.token = token;
    }
}
