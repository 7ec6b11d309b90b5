/*
 * Wrapper whose single agent field carries a chat agent's nickname and avatar; the nested class
 * keeps only these two of the keys shown in its sample.
 */
package com.biz.app.im.entity;

public class EMAgent {

    /**
     * agent : {"systemServerId":"","userId":"10000000000","userNickname":"测试用户","avatar":"","messageCenterId":"10000000000","messageClientId":"user:10000000000@APP_ID.messageapi.easemob.com"}
     */

    public AgentBean agent;

    public static class AgentBean {
        /**
         * systemServerId :
         * userId : 10000000000
         * userNickname : 测试用户
         * avatar :
         * messageCenterId : 10000000000
         * messageClientId : user:10000000000@APP_ID.messageapi.easemob.com
         */

        public String userNickname;
        public String avatar;
    }
}
