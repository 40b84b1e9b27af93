/*
 * Gathers the values of one new post into an object built by a single constructor call, with
 * setters for later changes and getters that return each field as stored. All eight fields are
 * strings, including the picture width and height.
 */
package com.sellerio.lc.maiwang.bean;

public class PostBean {
    private String typeid;           //学校或者院系标识
    private String userid;         //发布人
    private String title;        //发布内容
    private String phonexh;       //手机型号
    private String next;  //标签或者地址
    private String headpic; //上传图片  多个使用逗号分隔

    /**
     * Spelled headpicHeigth in the field, getter and setter, so code that looks it up by name must
     * use that spelling.
     */
    private String headpicWidth;
    private String headpicHeigth;

    /**
     * Every parameter is a String, so passing them in the wrong order still compiles and silently
     * fills the wrong fields; declaring this constructor also removes the no-argument one, so new
     * PostBean() does not compile.
     */
    public PostBean(String typeid, String userid, String title, String phonexh, String next, String headpic, String headpicWidth, String headpicHeigth) {
        this.typeid = typeid;
        this.userid = userid;
        this.title = title;
        this.phonexh = phonexh;
        this.next = next;
        this.headpic = headpic;
        this.headpicWidth = headpicWidth;
        this.headpicHeigth = headpicHeigth;
    }

    public String getHeadpicWidth() {
        return headpicWidth;
    }

    public void setHeadpicWidth(String headpicWidth) {
        this.headpicWidth = headpicWidth;
    }

    public String getHeadpicHeigth() {
        return headpicHeigth;
    }

    public void setHeadpicHeigth(String headpicHeigth) {
        this.headpicHeigth = headpicHeigth;
    }

    public String getTypeid() {
        return typeid;
    }

    public void setTypeid(String typeid) {
        this.typeid = typeid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPhonexh() {
        return phonexh;
    }

    public void setPhonexh(String phonexh) {
        this.phonexh = phonexh;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public String getHeadpic() {
        return headpic;
    }

    public void setHeadpic(String headpic) {
        this.headpic = headpic;
    }
}
