/*
 * Mutable record for one file or directory entry: its id, file id, owning user and parent id,
 * display name, type, access value, extension, time, size, md5 and extra data. The directory flag
 * is kept as a byte and exposed in two ways. getDirFlag and setDirFlag pass the raw byte through.
 * isDir and setDir convert it to and from a boolean. Every other field is public and also has a
 * getter and a setter.
 */
package com.cf.jgpdf.repo.bean;

public class FileInfoBean{
    public Long id;

    public String fileId;

    // 关联的账户id
    public String userId;

    public String parentId;

    // 是否是目录. Private, so that Kotlin reads isDir through isDir() and setDir() as a Boolean;
    // the DAO stores the byte through getDirFlag() and setDirFlag().
    private byte isDir;

    // 显示名称
    public String displayName;
    // 文件类型
    public byte fileType;
    public int access;
    public String extName;
    /**
     * lastTime and fileSize are boxed Longs, so they and their getters can be null, and unboxing a
     * null one into a long throws NullPointerException.
     */
    public Long lastTime;
    public Long fileSize;
    public String md5;
    public String extraData;


    /**
     * The isDir argument is stored unconverted, as with setDirFlag; building with (byte) 2, for
     * example, leaves getDirFlag() at 2 and isDir() false.
     */
    public FileInfoBean(Long id, String fileId, String userId,
                        String parentId, byte isDir, String displayName,
                        byte fileType, int access, String extName,
                        Long lastTime, Long fileSize, String md5, String extraData) {
        this.id = id;
        this.fileId = fileId;
        this.userId = userId;
        this.parentId = parentId;
        this.isDir = isDir;
        this.displayName = displayName;
        this.fileType = fileType;
        this.access = access;
        this.extName = extName;
        this.lastTime = lastTime;
        this.fileSize = fileSize;
        this.md5 = md5;
        this.extraData = extraData;
    }

    public int getAccess() {
        return access;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getExtName() {
        return extName;
    }

    public String getExtraData() {
        return extraData;
    }

    public String getFileId() {
        return fileId;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public byte getFileType() {
        return fileType;
    }

    public Long getId() {
        return id;
    }

    public byte getDirFlag() {
        return isDir;
    }

    public Long getLastTime() {
        return lastTime;
    }

    public String getMd5() {
        return md5;
    }

    public String getParentId() {
        return parentId;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isDir(){
        return isDir == 1;
    }

    public void setAccess(int access) {
        this.access = access;
    }

    /**
     * Writes only 1 or 0, so a value set here reads back the same through isDir(). setDirFlag stores
     * any byte unchecked, and then only 1 reads as true.
     */
    public void setDir(boolean dir) {
        isDir = (byte) (dir ? 1 : 0);
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setExtName(String extName) {
        this.extName = extName;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileType(byte fileType) {
        this.fileType = fileType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setDirFlag(byte isDir) {
        this.isDir = isDir;
    }

    public void setLastTime(Long lastTime) {
        this.lastTime = lastTime;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Leaves every reference field null and every primitive at 0, so isDir() starts false and
     * fileType and access start at 0.
     */
    public FileInfoBean() {
    }
}
