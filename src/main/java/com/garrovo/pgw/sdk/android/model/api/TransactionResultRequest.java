/*
 * Builds the request body that reports a payment for a token and asks for the transaction result.
 * ToJson runs in two separately guarded stages. First it works out a responseReturnUrl from the
 * SDK's configured API environment and the payment's channel code. Then it writes paymentToken,
 * that URL, the base class's common fields and the serialized payment into one JSON object. The
 * payment it uses is the one set through setPayment. The Parcel constructor and writeToParcel
 * carry the token and the payment after the base fields.
 */
package com.garrovo.pgw.sdk.android.model.api;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.garrovo.pgw.sdk.android.core.PGWSDK;
import com.garrovo.pgw.sdk.android.core.api.retrofit.payload.ApiPayload;
import com.garrovo.pgw.sdk.android.enums.APIEnvironment;
import com.garrovo.pgw.sdk.android.json.JsonModel;
import com.garrovo.pgw.sdk.android.model.PaymentRequest;
import com.garrovo.pgw.sdk.android.util.AppUtils;
import com.garrovo.pgw.sdk.android.util.JsonStringUtil;

import java.util.ArrayList;

public final class TransactionResultRequest extends BaseRequest implements ApiPayload {
    private String paymentToken;
    private PaymentRequest payment;

    private TransactionResultRequest() {
    }

    public TransactionResultRequest(String paymentToken) {
        this();
        this.paymentToken = paymentToken;
    }

    public PaymentRequest getPayment() {
        return this.payment;
    }

    public void setPayment(PaymentRequest payment) {
        this.payment = payment;
    }

    /**
     * Reads the token, then the payment, matching the write order in writeToParcel.
     */
    protected TransactionResultRequest(Parcel in) {
        super(in);
        this.paymentToken = in.readString();
        this.payment = in.readParcelable(PaymentRequest.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.paymentToken);
        dest.writeParcelable(this.payment, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<TransactionResultRequest> CREATOR = new Parcelable.Creator<TransactionResultRequest>() {
        @Override
        public TransactionResultRequest createFromParcel(Parcel source) {
            return new TransactionResultRequest(source);
        }

        @Override
        public TransactionResultRequest[] newArray(int size) {
            return new TransactionResultRequest[size];
        }
    };

    @Override
    public Object ParseJson(String jsonStr) {
        return null;
    }

    @Override
    public String ToJson() {
        // Returned as an empty string if the second stage throws.
        String result = "";
        // Stays empty if the first stage throws, for example when no payment has been set and
        // this.payment.getCode() fails. The second stage still runs and sends that empty value.
        String responseReturnUrl = "";
        try {
            String channelCode = this.payment.getCode().getChannelCode();
            // Web base used for any environment other than Sandbox and ProductionIndonesia.
            String baseUrl = "https://pgw-ui.payments.example/";
            // Example: token "abc" gives the path "payment/4.1/#/info/abc", which is appended to
            // whichever base the environment selects.
            String buildUrl = "payment/4.1/#/info/" + paymentToken;
            // The environment comes from the SDK singleton's parameters, not from this request, so
            // the same request can yield different URLs under different SDK configurations.
            APIEnvironment env = PGWSDK.getInstance().getPGWSDKParams().getAPIEnvironment();
            if (env.equals(APIEnvironment.Sandbox)) {
                baseUrl = "https://sandbox-pgw-ui.payments.example/";
            } else if (env.equals(APIEnvironment.ProductionIndonesia)) {
                baseUrl = "https://pgwid-ui.payments.example/";
            }

            // Only channel codes in this list can get an app-scheme return URL. Any other code, or
            // an empty one, falls back to the web URL.
            ArrayList<String> channels = new ArrayList<>();
            channels.add("MOMO");
            channels.add("SHPPAY");
            // These wallet channels return to the app through its own URL scheme when one is available
            if(!JsonStringUtil.isEmpty(channelCode) && channels.contains(channelCode)) {
                Context context = PGWSDK.getInstance().getPGWSDKParams().getContext().get();
                // The scheme is "pgw" followed by this suffix. For example, a suffix of "demo"
                // gives the scheme "pgwdemo". An empty suffix falls back to the web URL.
                String url = AppUtils.getSchemeSuffix(context);
                if(!JsonStringUtil.isEmpty(url)) {
                    responseReturnUrl = "pgw" +url+"://payments.example" ;
                } else {
                    responseReturnUrl = baseUrl + buildUrl;
                }
            } else {
                responseReturnUrl = baseUrl + buildUrl;
            }
        } catch (Exception ex) {

        }

        try {
            JsonModel object = new JsonModel();
            object.put("paymentToken", this.paymentToken);
            object.put("responseReturnUrl", responseReturnUrl);
            addCommonFields(object);
            // The payment is serialized last. If that conversion throws, result stays empty even
            // though the earlier fields were already put.
            object.put("payment", new JsonModel(this.payment).toJsonObject());
            result = object.toString();
        } catch (Exception e) {

        }
        return result;
    }
}
