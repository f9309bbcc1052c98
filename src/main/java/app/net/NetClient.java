package app.net;

/** The network client that the Douyin open SDK glue is built with; the glue only holds it and calls none of its members. */
public interface NetClient {
}
