package com.melmerio.trans.api.struct;

/**
 * One access point as ApnApi hands it out and takes it in; ApnApi copies it field by field to
 * and from the service's ApnInfo2.
 */
public class ApnInfo {
    public int apnId;
    public String name;
    public String apn;
    public String mcc;
    public String mnc;
    public String proxy;
    public String port;
    public String MMSProxy;
    public String MMSPort;
    public String userName;
    public String server;
    public String password;
    public String MMSC;
    public String authType;
    public String protocol;
    public String roamingProtocol;
    public String type;
    public String bearer;
    public String MVNOType;
    public String MVNOMatchData;
}
