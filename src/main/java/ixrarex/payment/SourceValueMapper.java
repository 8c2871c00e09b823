/*
 * Mapping function that ignores its input and always returns the InitStatus given at construction.
 */
package ixrarex.payment;

public final class SourceValueMapper implements ThrowingFunction {
  public SourceValueMapper(InitStatus status) {
    this.source = status;
  }
  
  @Override
  public Object apply(Object value) {
    return source;
  }
  
  public final InitStatus source;
}
