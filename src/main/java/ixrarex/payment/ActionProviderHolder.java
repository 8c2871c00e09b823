/*
 * Adapts an Android ActionProvider for a menu item: wrapProvider wraps each provider in a
 * VisibilityAdapter, which passes visibility and action-view queries straight to that provider.
 * Once setCallback runs, the adapter is also the provider's visibility listener, so a visibility
 * change marks the host menu's items stale and tells the menu its items changed.
 */
package ixrarex.payment;

import android.content.Context;
import android.view.ActionProvider;
import android.view.MenuItem;
import android.view.View;

public class ActionProviderHolder extends ActionProviderBase
{
	public ActionProviderHolder(Context context, MenuItemData itemData)
	{
		super(context, itemData);
	}
	
	@Override
	public ActionProviderWrapper wrapProvider(ActionProvider provider)
	{
		return new VisibilityAdapter(context, provider);
	}
	
	public class VisibilityAdapter extends ActionProviderWrapper implements ActionProvider.VisibilityListener
	{
		public ActionCallbacks.VisibilityCallback callback;
		
		public VisibilityAdapter(Context context, ActionProvider provider)
		{
			super(context, provider);
		}
		
		@Override
		public boolean isVisible()
		{
			return provider.isVisible();
		}
		
		@Override
		public View createActionView(MenuItem menuItem)
		{
			return provider.onCreateActionView(menuItem);
		}
		
		@Override
		public boolean overridesItemVisibility()
		{
			return provider.overridesItemVisibility();
		}
		
		@Override
		public void setCallback(ActionCallbacks.VisibilityCallback callback)
		{
			this.callback = callback;
			// Registering as the listener here rather than in the constructor means visibility
			// changes are ignored until a callback has been set.
			provider.setVisibilityListener(this);
		}
		
		@Override
		public void onActionProviderVisibilityChanged(boolean isVisible)
		{
			if (callback != null)
			{
				// Any VisibilityCallback that is not a MenuActionHostCallback would throw
				// ClassCastException here, since the menu is reached only through that type's
				// host.
				MenuActionHostCallback hostCallback = (MenuActionHostCallback) callback;
				MenuModel menu = hostCallback.host.menu;
				// The new isVisible value is not passed on; the menu only learns that its items
				// are stale and have changed.
				menu.itemsStale = true;
				menu.onItemsChanged(true);
			}
		}
	}
}
