package ixrarex.payment;

public class ReaderListBonusRenderer implements BonusRenderer {
   public final Listener4 owner;

   public ReaderListBonusRenderer(Listener4 owner) {
      this.owner = owner;
   }

   @Override
   public void render(AnimationFragment dialog, BonusScreenModel data) {
      // data must be a TimedRequestHandler whose value is a ParamsHolder2, or these casts throw
      // ClassCastException.
      TimedRequestHandler request = (TimedRequestHandler)data;
      ItemClickListener2 clickListener = new ItemClickListener2(this, request);
      DialogUtils.setupReadersList(dialog, new CardReaderTypeAdapter(dialog.getContext(), ((ParamsHolder2)request.value).items), clickListener);
      DialogUtils.bindInformationPanel(dialog, request);
   }
}
