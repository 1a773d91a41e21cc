/*
 * Extends the viewer library's ViewData with two String file names, serverFileName and
 * submitFileName; both are null until set, and no logic here links them.
 */
package com.tg.zhenxiangle.model.bean;

import indi.liyi.viewer.ViewData;

public class ImageUpdate extends ViewData {

    private String serverFileName;
    private String submitFileName;

    public String getServerFileName() {
        return serverFileName;
    }

    public void setServerFileName(String serverFileName) {
        this.serverFileName = serverFileName;
    }

    public String getSubmitFileName() {
        return submitFileName;
    }

    public void setSubmitFileName(String submitFileName) {
        this.submitFileName = submitFileName;
    }
}
