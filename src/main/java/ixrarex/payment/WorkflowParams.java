package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The named parameters sent with a workflow step, one NameNumberPair per parameter.
 */
public class WorkflowParams {
    @FieldSerialization
    @SerializedName("Param")
    public List<NameNumberPair> params;

    public WorkflowParams(List<NameNumberPair> params) {
        this.params = params;
    }
}
