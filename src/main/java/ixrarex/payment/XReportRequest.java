/*
 * An X-report request for the json/xReport path. It builds the session header and card info from
 * the params, and copies the operation day and transaction numbers, which are serialized as
 * OperDayNum and TransNum.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

@RequestPath("json/xReport")
public class XReportRequest extends BaseMessage {

        @JsonField
        private SessionInfo header;

        @JsonField
        private CardInfo details;

        @SerializedName("OperDayNum")
        @JsonField
        public Integer operDayNum;

        @SerializedName("TransNum")
        @JsonField
        public Integer transNum;


        public XReportRequest(XReportParams params)
        {
            this.header = new SessionInfo(params.headerId, params.headerKey);
            // The timezone offset is read each time a request is built, so it matches the moment
            // of construction; the two middle card values are null.
            this.details = new CardInfo(params.cardId, null, null, HexUtils2.currentTimezoneOffset());
            this.operDayNum = params.operDayNum;
            this.transNum = params.transNum;
        }
}
