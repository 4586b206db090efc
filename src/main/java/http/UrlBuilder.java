package http;

import okhttp3.HttpUrl;

/** HttpUrl.Builder: parse(base, text) then build(). */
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
