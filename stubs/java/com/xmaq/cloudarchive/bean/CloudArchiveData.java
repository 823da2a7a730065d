// Stand-in for the cloud save SDK's save description: user, role, save id, custom data and files.
package com.xmaq.cloudarchive.bean;

public class CloudArchiveData {

    private String uid;
    private String roleId;
    private String state;
    private String saveId;
    private String customData;
    private String customName;
    private String namespace;
    private String fileLocalName;
    private String fileFormat;
    private String description;
    private String archiveFile;
    private String coverLocalName;
    private String coverFile;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setSaveId(String saveId) {
        this.saveId = saveId;
    }

    public String getSaveId() {
        return saveId;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public String getCustomData() {
        return customData;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    public String getCustomName() {
        return customName;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public void setFileLocalName(String fileLocalName) {
        this.fileLocalName = fileLocalName;
    }

    public void setFileFormat(String fileFormat) {
        this.fileFormat = fileFormat;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setArchiveFile(String archiveFile) {
        this.archiveFile = archiveFile;
    }

    public String getArchiveFile() {
        return archiveFile;
    }

    public void setCoverLocalName(String coverLocalName) {
        this.coverLocalName = coverLocalName;
    }

    public void setCoverFile(String coverFile) {
        this.coverFile = coverFile;
    }

    @Override
    public String toString() {
        return "CloudArchiveData{uid=" + uid + ", roleId=" + roleId + ", state=" + state + ", saveId=" + saveId
                + ", customData=" + customData + ", customName=" + customName + ", namespace=" + namespace
                + ", fileLocalName=" + fileLocalName + ", fileFormat=" + fileFormat + ", description=" + description
                + ", archiveFile=" + archiveFile + ", coverLocalName=" + coverLocalName + ", coverFile=" + coverFile + "}";
    }
}
