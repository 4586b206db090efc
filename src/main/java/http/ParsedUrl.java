package http;

import java.util.List;

import okhttp3.HttpUrl;

/** An HttpUrl with its path segments, as ApiFactory reads them. */
public final class ParsedUrl {
    public final HttpUrl url;
    public final List<String> pathSegments;

    ParsedUrl(HttpUrl url) {
        this.url = url;
        this.pathSegments = url.pathSegments();
    }

    @Override
    public String toString() {
        return url.toString();
    }
}
