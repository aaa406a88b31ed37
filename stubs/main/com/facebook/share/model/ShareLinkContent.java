package com.facebook.share.model;

import android.net.Uri;

/**
 * Stand-in for Facebook's link share content: the values the share dialog shows.
 */
public class ShareLinkContent {

	private String values = "";

	/**
	 * Returns the set values as key=value text, whereas Facebook's class keeps Object's default
	 * text.
	 */
	@Override
	public String toString()
	{
		return values;
	}

	public static class Builder
	{
		private final ShareLinkContent content = new ShareLinkContent();

		private Builder add(String key, Object value)
		{
			content.values += " " + key + "=" + value;
			return this;
		}

		public Builder setContentTitle(String title)
		{
			return add("title", title);
		}

		public Builder setCaption(String caption)
		{
			return add("caption", caption);
		}

		public Builder setContentDescription(String description)
		{
			return add("description", description);
		}

		public Builder setContentUrl(Uri url)
		{
			return add("url", url);
		}

		public Builder setImageUrl(Uri url)
		{
			return add("image", url);
		}

		public ShareLinkContent build()
		{
			return content;
		}
	}
}
