/*
 * Builds, once when the class is first loaded, the single BillApi instance the app uses for the
 * bank endpoints. The static block runs in three dependent stages. First it assembles a JSON codec
 * whose Date adapters use a fixed date-time pattern. Next it builds an HTTP client that adds JSON
 * headers and logs bodies, and a Retrofit instance aimed at a base URL read from a system
 * property, with a converter that wraps the codec's Gson. Last, it checks that BillApi is an
 * interface without type parameters and stores a dynamic proxy backed by that Retrofit instance in
 * api; any exception here fails class initialization, so every later use of ApiFactory fails too.
 */
package app.bank;

import checks.Checks;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.FieldNamingStrategy;
import com.google.gson.ToNumberPolicy;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.internal.sql.SqlTypesSupport;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import converter.JsonConverterFactory;

import http.ClientBuilder;
import http.NetworkClient;
import http.ParsedUrl;
import http.UrlBuilder;

import httputil.TimeoutUtil;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.codec.JsonCodec;

import jsonadapters.DateAdapter;
import jsonadapters.DateKind;

import okhttp3.logging.HttpLoggingInterceptor;

import rest.CallAdapterFactory;
import rest.DefaultConverters;
import rest.ExecutorCallAdapterFactory;
import rest.FutureCallAdapterFactory;
import rest.OptionalConverters;
import rest.RuntimePlatform;
import rest.ServiceInvocationHandler;

public abstract class ApiFactory {
    /** System property holding the bank API's base URL; runs and tests set it to the local bank server (stubs/). */
    public static final String BASE_URL_PROPERTY = "galnobex.bank.url";

    /**
     * Assigned once by the static initializer; BillRepository reads this shared proxy instead of
     * building its own client.
     */
    public static final BillApi api;

    static {
        // JSON codec with an ISO-like date format
        Excluder excluder = Excluder.DEFAULT;
        FieldNamingStrategy namingStrategy = FieldNamingPolicy.IDENTITY;
        Map emptyMap = Collections.emptyMap();
        List emptyList = Collections.emptyList();
        List emptyList2 = Collections.emptyList();
        List registeredFactories = Collections.emptyList();
        ToNumberPolicy objectNumberPolicy = ToNumberPolicy.DOUBLE;
        ToNumberPolicy numberPolicy = ToNumberPolicy.LAZILY_PARSED_NUMBER;
        LinkedList filters = new LinkedList();
        ArrayList factories = new ArrayList();
        // Both source lists are empty, so these reverse-and-append steps leave factories empty;
        // after them it holds only the Date adapter factories added below.
        factories.addAll(registeredFactories);
        Collections.reverse(factories);
        ArrayList hierarchyFactories = new ArrayList(emptyList);
        Collections.reverse(hierarchyFactories);
        factories.addAll(hierarchyFactories);
        boolean sqlTypesSupported = SqlTypesSupport.SUPPORTS_SQL_TYPES;
        DateKind defaultDateKind = DateKind.DEFAULT;
        Class<Date> dateClass = Date.class;
        // The pattern has no time zone and no fractional seconds, so values are written and read
        // at whole-second precision in that layout.
        DateAdapter dateAdapter = new DateAdapter(defaultDateKind, "yyyy-MM-dd'T'HH:mm:ss", 0);
        TypeAdapterFactory dateFactory = TypeAdapters.newFactory(dateClass, dateAdapter);
        TypeAdapterFactory timestampFactory = null;
        TypeAdapterFactory sqlDateFactory = null;
        // Timestamp and SQL date adapters are created only when the SQL types are available at
        // runtime, both with the same pattern; without them the codec handles plain Date alone.
        if (sqlTypesSupported) {
            DateKind timestampKind = DateKind.TIMESTAMP;
            DateAdapter timestampAdapter = new DateAdapter(timestampKind, "yyyy-MM-dd'T'HH:mm:ss", 0);
            DateKind sqlDateKind = DateKind.SQL_DATE;
            DateAdapter sqlDateAdapter = new DateAdapter(sqlDateKind, "yyyy-MM-dd'T'HH:mm:ss", 0);
            timestampFactory = TypeAdapters.newFactory(DateKind.TIMESTAMP.dateClass, timestampAdapter);
            sqlDateFactory = TypeAdapters.newFactory(DateKind.SQL_DATE.dateClass, sqlDateAdapter);
        }
        factories.add(dateFactory);
        if (sqlTypesSupported) {
            factories.add(timestampFactory);
            factories.add(sqlDateFactory);
        }
        Map typeAdapters = new HashMap(emptyMap);
        new ArrayList(emptyList);
        new ArrayList(emptyList2);
        ArrayList reflectionFilters = new ArrayList(filters);
        JsonCodec jsonCodec = new JsonCodec(excluder, namingStrategy, typeAdapters, true, true, true, 1, factories, objectNumberPolicy, numberPolicy, reflectionFilters);
        // HTTP client with JSON headers and logging
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // BODY level logs the headers and the full request and response bodies of every call.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        JsonHeaderInterceptor jsonHeaderInterceptor = new JsonHeaderInterceptor();
        ClientBuilder clientBuilder = new ClientBuilder();
        clientBuilder.interceptors.add(jsonHeaderInterceptor);
        clientBuilder.interceptors.add(loggingInterceptor);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // The unit is null-checked before it is used, and all three timeouts are derived from the
        // same unit, so they are always equal.
        Checks.parameterNotNull("unit", timeUnit);
        clientBuilder.connectTimeout = TimeoutUtil.checkedMillis(timeUnit);
        clientBuilder.readTimeout = TimeoutUtil.checkedMillis(timeUnit);
        clientBuilder.writeTimeout = TimeoutUtil.checkedMillis(timeUnit);
        NetworkClient client = new NetworkClient(clientBuilder);
        RuntimePlatform platform = RuntimePlatform.CURRENT;
        ArrayList converterFactories = new ArrayList();
        ArrayList callAdapterFactories = new ArrayList();
        UrlBuilder urlBuilder = new UrlBuilder();
        // When the property is unset, a built-in default base URL is used instead.
        urlBuilder.parse(null, System.getProperty(BASE_URL_PROPERTY, "http://10.0.2.2:5000/api/v1/"));
        ParsedUrl baseUrl = urlBuilder.build();
        List pathSegments = baseUrl.pathSegments;
        // A URL ending in a slash parses with an empty last path segment: a path ending in
        // "api/v1/" gives segments [..., "v1", ""] and passes, while one ending in "v1" throws.
        // Retrofit resolves relative paths such as "banks" against this base, and without the
        // slash it would replace the last segment.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        converterFactories.add(new JsonConverterFactory(jsonCodec));
        Executor callbackExecutor = platform.callbackExecutor();
        ArrayList allCallAdapterFactories = new ArrayList(callAdapterFactories);
        // With Java 8 support, a future-based adapter is listed ahead of the executor-based one;
        // otherwise only the executor adapter is used, and it delivers callbacks on the platform's
        // callback executor.
        allCallAdapterFactories.addAll(platform.java8Available ? Arrays.asList(new CallAdapterFactory[]{FutureCallAdapterFactory.INSTANCE, new ExecutorCallAdapterFactory(callbackExecutor)}) : Collections.singletonList(new ExecutorCallAdapterFactory(callbackExecutor)));
        // The capacity is one slot for the defaults, one per converter factory, and one for the
        // Optional converters when Java 8 is available: 1 + 1 + 1 = 3 in that case.
        int size = converterFactories.size() + 1 + (platform.java8Available ? 1 : 0);
        ArrayList allConverterFactories = new ArrayList(size);
        DefaultConverters defaultConverters = new DefaultConverters();
        defaultConverters.kotlinUnitCheck = true;
        allConverterFactories.add(defaultConverters);
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.java8Available ? Collections.singletonList(OptionalConverters.INSTANCE) : Collections.emptyList());
        // Retrofit gets the checked base URL, the OkHttp client built above and a Gson converter
        // over the codec's Gson, so bodies go through the Date adapters configured earlier.
        Retrofit serviceFactory = new Retrofit.Builder().baseUrl(baseUrl.url).client(client.okHttp).addConverterFactory(GsonConverterFactory.create(jsonCodec.gson)).build();
        // Validate the service interface and build its proxy
        Class<BillApi> serviceClass = BillApi.class;
        // Proxy.newProxyInstance accepts only interfaces, so a class is rejected here with a
        // clearer message.
        if (!serviceClass.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // A breadth-first walk over BillApi and every interface it extends, directly or
        // indirectly. Any interface declaring type parameters is rejected, and the message also
        // names BillApi when the offender is a super-interface. If BillApi has no
        // super-interfaces, the loop runs once.
        ArrayDeque pending = new ArrayDeque(1);
        pending.add(serviceClass);
        while (!pending.isEmpty()) {
            Class<?> candidate = (Class<?>) pending.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(candidate.getName());
                if (candidate != serviceClass) {
                    message.append(" which is an interface of ");
                    message.append(serviceClass.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(pending, candidate.getInterfaces());
        }
        if (false) {
            RuntimePlatform currentPlatform = RuntimePlatform.CURRENT;
            for (Method method : serviceClass.getDeclaredMethods()) {
                if ((!currentPlatform.java8Available || !method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                }
            }
        }
        // Each call on the proxy is routed to ServiceInvocationHandler together with the Retrofit
        // instance; the proxy is defined in BillApi's own class loader.
        Object proxy = Proxy.newProxyInstance(serviceClass.getClassLoader(), new Class[]{serviceClass}, new ServiceInvocationHandler(serviceFactory));
        Checks.expressionNotNull("create(...)", proxy);
        api = (BillApi) proxy;
    }
}
