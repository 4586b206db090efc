package http;

import okhttp3.HttpUrl;

/**
 * Parses a URL, alone or against a base HttpUrl, and makes a {@link ParsedUrl} of it (OkHttp keeps
 * HttpUrl.Builder's parse(base, input) internal).
 */
public final class UrlBuilder {
    private HttpUrl url;

    public UrlBuilder parse(HttpUrl base, String input) {
        this.url = base == null ? HttpUrl.get(input) : base.resolve(input);
        return this;
    }

    public ParsedUrl build() {
        return new ParsedUrl(url);
    }
}
