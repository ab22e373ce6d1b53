/*
 * Mutable record linking a file id to three result paths (resultBeforeTypesetPath,
 * resultAutoTypeSetPath and wordPath), plus a Long time and an optional Long id, each with a
 * getter and a setter.
 */
package com.cf.jgpdf.repo.bean;

public class OcrResultBean{
    public Long id;

    public String fileId;

    public String resultBeforeTypesetPath;

    public String resultAutoTypeSetPath;

    public String wordPath;

    /**
     * Boxed, so it is null after the no-argument constructor until setLastTime is called.
     */
    public Long lastTime;



    /**
     * Parameter order differs from field order: lastTime comes third, before the three paths, so
     * positional callers must follow this signature rather than the field layout.
     */
    public OcrResultBean(Long id, String fileId, Long lastTime, String resultBeforeTypesetPath, String resultAutoTypeSetPath, String wordPath) {
        this.id = id;
        this.fileId = fileId;
        this.lastTime = lastTime;
        this.resultBeforeTypesetPath = resultBeforeTypesetPath;
        this.resultAutoTypeSetPath = resultAutoTypeSetPath;
        this.wordPath = wordPath;
    }

    public String getFileId() {
        return fileId;
    }

    public Long getId() {
        return id;
    }

    public Long getLastTime() {
        return lastTime;
    }

    public String getResultAutoTypeSetPath() {
        return resultAutoTypeSetPath;
    }

    public String getResultBeforeTypesetPath() {
        return resultBeforeTypesetPath;
    }

    public String getWordPath() {
        return wordPath;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLastTime(Long lastTime) {
        this.lastTime = lastTime;
    }

    public void setResultAutoTypeSetPath(String resultAutoTypeSetPath) {
        this.resultAutoTypeSetPath = resultAutoTypeSetPath;
    }

    public void setResultBeforeTypesetPath(String resultBeforeTypesetPath) {
        this.resultBeforeTypesetPath = resultBeforeTypesetPath;
    }

    public void setWordPath(String wordPath) {
        this.wordPath = wordPath;
    }

    public OcrResultBean() {
    }
}
