/*
 * Shows a payment-brand animation and then fills in the transaction details on an
 * AnimationFragment. render inflates an animation container into the fragment's data panel and
 * picks one of four animation controllers from the ordinal of the CardBrand given at construction.
 * It configures that controller's views and marks it initialized. It then starts the controller
 * with a ShowDialogAction that holds this presenter. Only after that is the information panel
 * bound from the screen model.
 */
package ixrarex.payment;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import com.mastercard.sonic.widget.SonicView;

import ru.fenvavo.softpos.alfaru.R;

public class AnimationPresenter implements BonusRenderer
{
	public final CardBrand paymentType;
	public final Listener4 instructions;

	public AnimationPresenter(CardBrand paymentType, Listener4 instructions)
	{
		this.paymentType = paymentType;
		this.instructions = instructions;
	}

	@Override
	public void render(AnimationFragment view, BonusScreenModel value)
	{
		// The screen model must be a RequestTask2, otherwise this cast throws ClassCastException
		// before anything is added to the view.
		RequestTask2 info = (RequestTask2) value;
		LinearLayout dataPanel = view.getView().findViewById(R.id.data_panel);

		PaymentAnimation controller = null;
		{
			FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);

			// The layout is inflated with a null parent, so it gets no layout params from a
			// parent; that is why MATCH_PARENT params are set by hand before the view is added to
			// the panel.
			FrameLayout layout = (FrameLayout) View.inflate(
					view.requireContext(),
					R.layout.payment_system_animation_container,
					null);

			layout.setLayoutParams(lp);
			dataPanel.addView(layout);

			CardBrand paymentType = this.paymentType;
			ViewGroup container = layout.findViewById(R.id.payment_system_animation_holder);
			Log2.log(paymentType.name);
			// Dispatch depends on the declaration order of CardBrand. Ordinals 1, 2 and 3 get the
			// sonic, sensory-branding and video animations. Ordinal 0 and any higher ordinal fall
			// to the static check mark.
			switch (paymentType.ordinal()) {
				case 1: {
					SonicController sonic = new SonicController();
					controller = sonic;
					// The sonic controller receives a fresh MediaStateTracker and the container's
					// context before initialized is set, so start finds all its parts in place.
					sonic.controller = new MediaStateTracker();
					sonic.sonicView = container.findViewById(R.id.master_animation_container);
					sonic.sonicView.setVisibility(View.VISIBLE);
					sonic.sonicView.setKeepBackground(true);
					sonic.context = container.getContext();
					sonic.initialized = true;
					break;
				}
				case 2: {
					SensoryBrandingHolder branding = new SensoryBrandingHolder(container);
					controller = branding;
					branding.background.setVisibility(View.VISIBLE);
					branding.brandingView.setVisibility(View.VISIBLE);
					branding.background.setBackgroundColor(branding.backdropColor);
					branding.brandingView.setBackdropColor(branding.backdropColor);
					branding.brandingView.setConstrainedFlags(false);
					branding.brandingView.setSoundEnabled(true);
					branding.brandingView.setHapticFeedbackEnabled(true);
					branding.brandingView.setCheckMarkShown(true);
					branding.initialized = true;
					break;
				}
				case 3: {
					VideoAnimation video = new VideoAnimation();
					controller = video;
					video.videoView = container.findViewById(R.id.amex_animation_container);
					video.videoView.setVisibility(View.VISIBLE);
					MediaController mediaController = new MediaController(video.videoView.getContext());
					mediaController.setVisibility(View.GONE);
					video.videoView.setMediaController(mediaController);
					// the number is the raw resource id of the animation video
					Uri uri = Uri.parse("android.resource://" + video.videoView.getContext().getPackageName() + "/2131886122");
					video.videoView.setVideoURI(uri);
					// The prepared listener receives the VideoAnimation itself, so it can act on
					// that controller once the video is ready.
					video.videoView.setOnPreparedListener(new VideoPreparedListener(video));
					video.initialized = true;
					break;
				}
				default: {
					CheckMarkRenderer checkMark = new CheckMarkRenderer();
					controller = checkMark;
					container.findViewById(R.id.confirm_check_mark).setVisibility(View.VISIBLE);
					LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
					ImageView iv = new ImageView(container.getContext());
					iv.setLayoutParams(lp2);
					iv.setImageDrawable(container.getResources().getDrawable(R.drawable.check_mark_done));
					container.addView(iv);
					checkMark.initialized = true;
					break;
				}
			}

			// Every switch branch assigns controller, so it is never null here.
			controller.start(new ShowDialogAction(this));
		}
		// The info panel is bound after the animation has been started, not after it finishes.
		DialogUtils.bindInformationPanel(view, info);
	}
}
