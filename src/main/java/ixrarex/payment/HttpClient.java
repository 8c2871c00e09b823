/*
 * Turns method calls on an annotated interface into HTTP exchanges. create returns a dynamic
 * proxy, and each call on it looks up or builds a ServiceMethod. The ServiceMethod reads the
 * method's annotations, picks the call adapter and the body and response converters, and then
 * wraps the arguments in a ServiceCall. The ServiceCall builds the HttpRequest through toRequest
 * only when it is executed or enqueued. It sends the request through the shared client and
 * converts the response body with the method's converter. The serviceMethods cache is shared by
 * every proxy made by one HttpClient.
 */
package ixrarex.payment;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Turns an annotated API interface into calls to a server: create gives an implementation whose
 * methods build an HTTP request from their annotations (GetRequest, PostRequest, RequestPath or
 * MethodLabel for the method and path, with MethodMarker2 for a multipart body; QueryParam,
 * HeaderParam, BodyParam and ParameterMarker, a path or URL, for the parameters), send it through
 * the OkHttpClient, and convert the bodies through the converter factories. A method returns a
 * {@link Call}, or what the first call adapter factory that takes its return type makes of one.
 */
public class HttpClient {
    /**
     * Required; every relative path is resolved against it by resolve, which first adds a trailing
     * "/".
     */
    public final String baseUrl;
    public final OkHttpClient client;
    /**
     * Order matters here and in converterFactories: the first factory that accepts a type is used.
     */
    public final List<CallAdapterFactory> adapterFactories;
    public final List<Converter5.Factory> converterFactories;
    /**
     * May be null, in which case deliver runs callbacks on the call's own background thread.
     */
    public final Executor callbackExecutor;
    /**
     * Cache keyed by the reflected Method, filled on first invocation of each method.
     */
    public final Map<Method, ServiceMethod> serviceMethods = new ConcurrentHashMap<>();

    public HttpClient(HttpClientBuilder builder) {
        if (builder.baseUrl == null) {
            throw new IllegalStateException("Base URL required.");
        }
        this.baseUrl = builder.baseUrl;
        // A missing OkHttpClient is replaced by one built from a fresh default builder.
        this.client = builder.client != null ? builder.client : new OkHttpClient(new OkHttpClient.Builder());
        // Copied into unmodifiable lists, so later changes to the builder's lists do not reach
        // this client.
        this.adapterFactories = Collections.unmodifiableList(new ArrayList<>(builder.adapterFactories));
        this.converterFactories = Collections.unmodifiableList(new ArrayList<>(builder.converterFactories));
        this.callbackExecutor = builder.callbackExecutor;
    }

    @SuppressWarnings("unchecked")
    public <T> T create(final Class<T> service) {
        // Proxy.newProxyInstance only implements interfaces, so classes are refused up front.
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                        // Methods declared by Object, such as toString, are answered without
                        // building a request.
                        if (method.getDeclaringClass() == Object.class) {
                            return method.invoke(this, args);
                        }
                        ServiceMethod serviceMethod = serviceMethods.get(method);
                        if (serviceMethod == null) {
                            serviceMethod = new ServiceMethod(HttpClient.this, method);
                            serviceMethods.put(method, serviceMethod);
                        }
                        // A method with no parameters gets null args from the proxy; an empty
                        // array keeps the loop in toRequest at zero rounds.
                        ServiceCall<Object> call = new ServiceCall<>(serviceMethod, args != null ? args : new Object[0]);
                        // With no adapter, the ServiceMethod constructor has already checked that
                        // the return type is Call, so the raw ServiceCall fits it.
                        return serviceMethod.adapter != null
                                ? serviceMethod.adapter.adapt(serviceMethod.returnType, call) : call;
                    }
                });
    }

    /** The converter of a response body to the type, from the first factory that has one. */
    @SuppressWarnings("unchecked")
    public Converter5<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations) {
        // A method asking for ResponseBody gets the body as is, without consulting any factory.
        if (type == ResponseBody.class) {
            return new Converter5<ResponseBody, Object>() {
                @Override
                public Object convert(ResponseBody value) {
                    return value;
                }
            };
        }
        // Factories are asked in list order and the first non-null converter wins; if none
        // answers, the exception surfaces while the ServiceMethod is built, at the method's first
        // invocation.
        for (Converter5.Factory factory : converterFactories) {
            Converter5<ResponseBody, ?> converter = factory.requestConverter(type, annotations, this);
            if (converter != null) {
                return converter;
            }
        }
        throw new IllegalArgumentException("Could not locate ResponseBody converter for " + type);
    }

    /** The converter of a body parameter of the type to a request body. */
    public Converter5<?, BodyBase> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations) {
        // Only a plain Class that is BodyBase or a subtype passes through unchanged; parameterized
        // types always go to the factories.
        if (type instanceof Class && BodyBase.class.isAssignableFrom((Class<?>) type)) {
            return new Converter5<BodyBase, BodyBase>() {
                @Override
                public BodyBase convert(BodyBase value) {
                    return value;
                }
            };
        }
        for (Converter5.Factory factory : converterFactories) {
            Converter5<?, BodyBase> converter = factory.responseConverter(type, parameterAnnotations, methodAnnotations, this);
            if (converter != null) {
                return converter;
            }
        }
        throw new IllegalArgumentException("Could not locate RequestBody converter for " + type);
    }

    /** What one API method sends, worked out once from its annotations. */
    public static final class ServiceMethod {
        public final HttpClient httpClient;
        public final Method method;
        public final Type returnType;
        public final CallAdapterFactory adapter;
        public final String httpMethod;
        public final String path;
        public final boolean multipart;
        public final Annotation[][] parameterAnnotations;
        public final Converter5<ResponseBody, ?> responseConverter;
        public final Converter5[] bodyConverters;

        public ServiceMethod(HttpClient httpClient, Method method) {
            this.httpClient = httpClient;
            this.method = method;
            this.returnType = method.getGenericReturnType();
            CallAdapterFactory found = null;
            // The first factory whose handles accepts the return type becomes the adapter; with
            // none, the return type's raw class must be Call or construction fails.
            for (CallAdapterFactory factory : httpClient.adapterFactories) {
                if (factory.handles(returnType)) {
                    found = factory;
                    break;
                }
            }
            if (found == null && rawType(returnType) != Call.class) {
                throw new IllegalArgumentException("Unable to create call adapter for " + returnType + "\n    for method "
                        + method.getDeclaringClass().getSimpleName() + "." + method.getName());
            }
            this.adapter = found;
            String verb = null;
            String relativePath = null;
            // GetRequest gives GET and the other three give POST; if several are present, the last
            // one in getAnnotations order wins.
            for (Annotation annotation : method.getAnnotations()) {
                if (annotation instanceof GetRequest) {
                    verb = "GET";
                    relativePath = ((GetRequest) annotation).value();
                } else if (annotation instanceof PostRequest) {
                    verb = "POST";
                    relativePath = ((PostRequest) annotation).value();
                } else if (annotation instanceof RequestPath) {
                    verb = "POST";
                    relativePath = ((RequestPath) annotation).value();
                } else if (annotation instanceof MethodLabel) {
                    verb = "POST";
                    relativePath = ((MethodLabel) annotation).value();
                }
            }
            if (verb == null) {
                throw new IllegalArgumentException("HTTP method annotation is required on " + method.getName());
            }
            this.httpMethod = verb;
            this.path = relativePath;
            // In multipart mode, BodyParam arguments are collected as sections instead of
            // converted, so no body converter is looked up for them.
            this.multipart = method.isAnnotationPresent(MethodMarker2.class);
            this.parameterAnnotations = method.getParameterAnnotations();
            Type[] parameterTypes = method.getGenericParameterTypes();
            // One slot per parameter; only non-multipart BodyParam parameters get a converter, and
            // the rest stay null.
            this.bodyConverters = new Converter5[parameterTypes.length];
            for (int i = 0; i < parameterTypes.length; i++) {
                for (Annotation annotation : parameterAnnotations[i]) {
                    if (annotation instanceof BodyParam && !multipart) {
                        bodyConverters[i] = httpClient.requestBodyConverter(parameterTypes[i], parameterAnnotations[i], method.getAnnotations());
                    }
                }
            }
            // The response type is the return type's first type argument, unwrapped again if it is
            // ApiResult: Call<ApiResult<User>> becomes ApiResult<User> and then User. A raw return
            // type throws in parameterOf.
            Type responseType = parameterOf(returnType);
            if (rawType(responseType) == ApiResult.class) {
                responseType = parameterOf(responseType);
            }
            this.responseConverter = httpClient.responseBodyConverter(responseType, method.getAnnotations());
        }

        /** The request for one invocation's arguments. */
        @SuppressWarnings("unchecked")
        public HttpRequest toRequest(Object[] args) throws IOException {
            String relativeUrl = path;
            StringBuilder query = new StringBuilder();
            Map<String, String> headers = new LinkedHashMap<>();
            BodyBase body = null;
            List<MultipartPayload.Section> sections = new ArrayList<>();
            // args comes from the proxy, so its length matches parameterAnnotations.
            for (int i = 0; i < args.length; i++) {
                Object arg = args[i];
                for (Annotation annotation : parameterAnnotations[i]) {
                    if (annotation instanceof QueryParam) {
                        // Null query and header arguments are left out. Names and values are
                        // form-encoded, so QueryParam "q" with "a b" adds q=a+b.
                        if (arg != null) {
                            query.append(query.length() == 0 ? "" : "&")
                                    .append(URLEncoder.encode(((QueryParam) annotation).value(), "UTF-8"))
                                    .append('=').append(URLEncoder.encode(String.valueOf(arg), "UTF-8"));
                        }
                    } else if (annotation instanceof HeaderParam) {
                        if (arg != null) {
                            // Headers go into a map, so a later parameter with the same name
                            // overwrites an earlier one; LinkedHashMap keeps the order in which
                            // they were added.
                            headers.put(((HeaderParam) annotation).value(), String.valueOf(arg));
                        }
                    } else if (annotation instanceof ParameterMarker) {
                        // The argument's text replaces the whole relative path; an absolute URL
                        // here replaces the base too, as URI.resolve returns absolute URIs
                        // unchanged.
                        relativeUrl = String.valueOf(arg);
                    } else if (annotation instanceof BodyParam) {
                        if (arg == null) {
                            throw new IllegalArgumentException("Body parameter value must not be null.");
                        }
                        if (multipart) {
                            // Each multipart BodyParam argument must already be a
                            // MultipartPayload.Section; anything else fails the cast.
                            sections.add((MultipartPayload.Section) arg);
                        } else {
                            body = (BodyBase) bodyConverters[i].convert(arg);
                        }
                    }
                }
            }
            // With no sections, the body holds only the closing boundary line.
            if (multipart) {
                body = multipartBody(sections);
            }
            String url = resolve(httpClient.baseUrl, relativeUrl == null || relativeUrl.isEmpty() ? "." : relativeUrl);
            if (query.length() > 0) {
                // Joined with "&" when the resolved URL already has a query, so "list?x=1" plus
                // q=2 becomes list?x=1&q=2.
                url += (url.indexOf('?') < 0 ? "?" : "&") + query;
            }
            // The body is turned into bytes now, and its content type is taken from the body
            // itself.
            return body != null ? new HttpRequest(httpMethod, url, headers, body.contentType(), bodyBytes(body))
                    : new HttpRequest(httpMethod, url, headers, null, null);
        }

        /** The bytes a request body writes. */
        public static byte[] bodyBytes(BodyBase body) throws IOException {
            // Only the window is copied: offset 2 with contentLength 3 yields bytes 2, 3 and 4.
            // Other body types throw, and getRequest wraps that in a RuntimeException.
            if (body instanceof ByteArrayRequestBody) {
                ByteArrayRequestBody bytes = (ByteArrayRequestBody) body;
                return java.util.Arrays.copyOfRange(bytes.content, bytes.offset, bytes.offset + bytes.contentLength);
            }
            if (body instanceof StreamRequestBody) {
                return ((StreamRequestBody) body).source.toByteArray();
            }
            throw new IOException("Unsupported request body: " + body.getClass().getName());
        }

        /** A multipart/form-data body of the sections, each with its own headers. */
        public static BodyBase multipartBody(List<MultipartPayload.Section> sections) {
            // A fresh random boundary is made for each body. Each section writes the delimiter
            // line, its own headers, a Content-Length counting only its body bytes, a blank line,
            // the body and CRLF; the closing "--boundary--" line follows the last section.
            String boundary = UUID.randomUUID().toString();
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            for (MultipartPayload.Section section : sections) {
                StringBuilder head = new StringBuilder("--").append(boundary).append("\r\n");
                for (Map.Entry<String, String> header : section.headers.entrySet()) {
                    head.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
                }
                head.append("Content-Length: ").append(section.body.length).append("\r\n\r\n");
                byte[] headBytes = head.toString().getBytes(StandardCharsets.UTF_8);
                out.write(headBytes, 0, headBytes.length);
                out.write(section.body, 0, section.body.length);
                out.write('\r');
                out.write('\n');
            }
            byte[] tail = ("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8);
            out.write(tail, 0, tail.length);
            byte[] bytes = out.toByteArray();
            return new ByteArrayRequestBody(bytes, MediaType.get("multipart/form-data; boundary=" + boundary), bytes.length, 0);
        }

        /** The relative URL resolved against the base URL (a base without a path ends in "/"). */
        public static String resolve(String base, String relative) {
            String baseUri = base.endsWith("/") ? base : base + "/";
            return URI.create(baseUri).resolve(relative).toString();
        }
    }

    /** The class of a type, or of a parameterized type. */
    public static Class<?> rawType(Type type) {
        // Type variables, wildcards and generic arrays all reach the exception.
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return (Class<?>) ((ParameterizedType) type).getRawType();
        }
        throw new IllegalArgumentException("Unsupported type " + type);
    }

    /** The single type argument of a type such as Call&lt;T&gt;. */
    public static Type parameterOf(Type type) {
        if (!(type instanceof ParameterizedType)) {
            throw new IllegalArgumentException(type + " must be parameterized, as " + type + "<Foo>");
        }
        // Only the first type argument is used. A wildcard is replaced by its first upper bound,
        // so Call<? extends User> gives User and Call<? super User> gives Object.
        Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (argument instanceof java.lang.reflect.WildcardType) {
            argument = ((java.lang.reflect.WildcardType) argument).getUpperBounds()[0];
        }
        return argument;
    }

    /** One invocation of an API method, sent when executed or enqueued. */
    public static final class ServiceCall<T> implements Call<T> {
        public final ServiceMethod serviceMethod;
        public final Object[] args;
        /**
         * Volatile, so a cancel from another thread is seen by execute; executed is instead read
         * and written under the call's lock.
         */
        public volatile boolean canceled;
        public boolean executed;

        public ServiceCall(ServiceMethod serviceMethod, Object[] args) {
            this.serviceMethod = serviceMethod;
            this.args = args;
        }

        @Override
        public HttpRequest getRequest() {
            try {
                return serviceMethod.toRequest(args);
            } catch (IOException e) {
                throw new RuntimeException("Unable to create request.", e);
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public ApiResult<T> execute() throws IOException {
            // The flag is set under the lock, so a second execute, or an enqueue after one, fails
            // with IllegalStateException; cloneCall gives a fresh call to run again.
            synchronized (this) {
                if (executed) {
                    throw new IllegalStateException("Already executed.");
                }
                executed = true;
            }
            // Checked before sending and again after the reply. A cancel during the exchange does
            // not stop client.execute, but its result is then thrown away.
            if (canceled) {
                throw new IOException("Canceled");
            }
            RawHttpResponse raw = serviceMethod.httpClient.client.execute(serviceMethod.toRequest(args));
            if (canceled) {
                throw new IOException("Canceled");
            }
            String contentType = raw.headers.get("content-type");
            ResponseBody body = new TimedValue(new BytesSource(raw.body),
                    contentType != null ? MediaType.get(contentType) : null, raw.body.length);
            // An unsuccessful response yields an ApiResult with no converted body; the raw body is
            // kept unconverted in the third argument.
            if (!raw.isSuccessful()) {
                return new ApiResult<>(raw, null, body);
            }
            // 204 No Content and 205 Reset Content skip the converter and succeed with a null
            // body.
            if (raw.code == 204 || raw.code == 205) {
                return ApiResult.success(null, raw);
            }
            return ApiResult.success((T) serviceMethod.responseConverter.convert(body), raw);
        }

        /** Runs the call on its own thread; the callback is told on the client's callback executor. */
        @Override
        public void enqueue(final ApiCallback<T> callback) {
            // A new daemon thread is started for each call and named after the API method, so a
            // pending call does not keep the JVM alive.
            final Executor executor = serviceMethod.httpClient.callbackExecutor;
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    ApiResult<T> result;
                    try {
                        // Any Throwable from execute, including a second-run IllegalStateException
                        // or a converter failure, goes to onFailure instead of onResponse.
                        result = execute();
                    } catch (final Throwable t) {
                        deliver(executor, new Runnable() {
                            @Override
                            public void run() {
                                callback.onFailure(ServiceCall.this, t);
                            }
                        });
                        return;
                    }
                    final ApiResult<T> response = result;
                    deliver(executor, new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(ServiceCall.this, response);
                        }
                    });
                }
            }, "HttpClient " + serviceMethod.method.getName());
            thread.setDaemon(true);
            thread.start();
        }

        /**
         * With a null executor, the task runs at once on the calling thread, which is the call's
         * background thread.
         */
        public static void deliver(Executor executor, Runnable task) {
            if (executor != null) {
                executor.execute(task);
            } else {
                task.run();
            }
        }

        @Override
        public void cancel() {
            // Sets the flag only; the call still counts as not executed, and a send already under
            // way is not interrupted.
            canceled = true;
        }

        @Override
        public synchronized boolean isExecuted() {
            return executed;
        }

        @Override
        public Call<T> cloneCall() {
            // The clone is unexecuted and uncanceled but shares this call's args array.
            return new ServiceCall<>(serviceMethod, args);
        }
    }

    /** The bytes of a response body. */
    public static final class BytesSource implements ByteSource {
        public final byte[] bytes;

        public BytesSource(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        public byte[] getBytes() {
            // Returns the array it was given, not a copy.
            return bytes;
        }
    }

    /**
     * Fields are public and mutable; build checks only that baseUrl is set.
     */
    public static final class HttpClientBuilder {
        public String baseUrl;
        public OkHttpClient client;
        public final List<CallAdapterFactory> adapterFactories = new ArrayList<>();
        public final List<Converter5.Factory> converterFactories = new ArrayList<>();
        public Executor callbackExecutor;

        public HttpClientBuilder() {
        }

        /** A builder with the client's settings, to build a changed copy of it. */
        public HttpClientBuilder(HttpClient httpClient) {
            this.baseUrl = httpClient.baseUrl;
            this.client = httpClient.client;
            this.adapterFactories.addAll(httpClient.adapterFactories);
            this.converterFactories.addAll(httpClient.converterFactories);
            this.callbackExecutor = httpClient.callbackExecutor;
        }

        public HttpClientBuilder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public HttpClientBuilder client(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public HttpClientBuilder callbackExecutor(Executor executor) {
            this.callbackExecutor = executor;
            return this;
        }

        public HttpClient build() {
            return new HttpClient(this);
        }
    }
}
