/*
 * Runs the base visit, then lowers the context's count by one.
 */
package ixrarex.payment;

public class DecrementingVisitor extends BaseVisitor {
    public DecrementingVisitor(CacheHolder countHolder) {
        super(countHolder);
    }

    @Override
    public void visit(VisitContext context) {
        super.visit(context);
        context.count--;
    }
}
