package com.facebook.share.model;

/**
 * Stand-in for Facebook's app invite content: the app link and its preview image.
 */
public class AppInviteContent {

	private String values = "";

	@Override
	public String toString()
	{
		return values;
	}

	public static class Builder
	{
		private final AppInviteContent content = new AppInviteContent();

		public Builder setApplinkUrl(String url)
		{
			content.values += " applink=" + url;
			return this;
		}

		public Builder setPreviewImageUrl(String url)
		{
			content.values += " preview=" + url;
			return this;
		}

		public AppInviteContent build()
		{
			return content;
		}
	}
}
