/*
 * Mutable holder tying a file id to a base64 text, a path and a creation time, with an optional
 * Long id; every field is public and also has a getter and a setter.
 */
package com.cf.jgpdf.repo.bean;

public class ExcelResultBean{
    public Long id;

    public String fileId;

    public String base64Txt;

    public String path;

    /**
     * Primitive long, so it reads 0 after the no-argument constructor, unlike id, which stays
     * null.
     */
    public long createTime;

    public ExcelResultBean(Long id, String fileId, String base64Txt, String path, long createTime) {
        this.id = id;
        this.fileId = fileId;
        this.base64Txt = base64Txt;
        this.path = path;
        this.createTime = createTime;
    }

    /**
     * Leaves id null, so the object has no id until setId is called.
     */
    public ExcelResultBean(String fileId, String base64Txt, String path, long createTime) {
        this.fileId = fileId;
        this.base64Txt = base64Txt;
        this.path = path;
        this.createTime = createTime;
    }

    public String getBase64Txt() {
        return base64Txt;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getFileId() {
        return fileId;
    }

    public Long getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public void setBase64Txt(String base64Txt) {
        this.base64Txt = base64Txt;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public ExcelResultBean() {
    }
}
