/*
 * Request body naming a workflow type and step, with optional parameters wrapped in
 * WorkflowParams.
 */
package ixrarex.payment;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@RequestModel
public class WorkflowRequest {
  @FieldSerialization
  @SerializedName("TypeWorkFlow")
  public String typeWorkFlow;
  @FieldSerialization
  @SerializedName("Step")
  public String step;
  @FieldSerialization
  @SerializedName("Params")
  public WorkflowParams params;

  public WorkflowRequest(OperationType2 type, String step, List<NameNumberPair> params) {
    // The type must be non-null; its label becomes the TypeWorkFlow value.
    this.typeWorkFlow = type.label;
    this.step = step;

    // Copies the list so later changes to the caller's list do not alter the request; null params
    // leave the field null.
    if (params != null)
      this.params = new WorkflowParams(new ArrayList<>(params));
  }
}
