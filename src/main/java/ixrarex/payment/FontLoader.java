/*
 * Loads typefaces in one of two ways: from resources through an implementation chosen by API
 * level, or from a font provider. Every non-null result is stored in a shared LRU cache keyed by
 * package, resource id and style. A provider request first checks the provider holder's own cache.
 * On a miss it loads on the calling thread, waits on the holder's worker with a timeout, or posts
 * a background fetch whose result reaches the callbacks. Concurrent non-blocking requests for one
 * key share a single fetch through the holder's pending-reply map, which is guarded by the
 * holder's lock.
 */
package ixrarex.payment;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.util.LruCache;

import java.util.ArrayList;

public class FontLoader {
    /**
     * Chosen once in the static block: the API 28 and newer implementation, otherwise the base
     * one.
     */
    public static final TypefaceCompatImpl IMPL;

    /**
     * Holds up to 16 typefaces keyed by createCacheKey; both load methods only put into it and
     * neither reads it.
     */
    public static final LruCache<String, Typeface> CACHE;

    static {
        IMPL = Build.VERSION.SDK_INT >= 28 ? new TypefaceCompatApi() : new TypefaceCompatBaseImpl();
        CACHE = new LruCache<>(16);
    }

    /**
     * A null result is returned without touching the cache.
     */
    public static Typeface loadFontFromResource(Context context, Resources resources, int id, String path, int style) {
        Typeface typeface = IMPL.createFromResourceFile(context, resources, id, path, style);
        if (typeface != null) {
            CACHE.put(createCacheKey(resources, id, style), typeface);
        }
        return typeface;
    }

    /**
     * Returns the typeface when it is ready on this thread, otherwise null; callback results are
     * posted through the handler, except for a cache hit.
     */
    public static Typeface loadFont(Context context, FontRequestBase request, Resources resources, int id, int style,
                                    ResultReceiverCallback callback,
                                    Handler handler, boolean isBlockingFetch) {
        Typeface typeface;
        if (request instanceof ProviderFontRequest) {
            // Шрифт запрашивается у провайдера шрифтов
            ProviderFontRequest providerRequest = (ProviderFontRequest) request;
            // The call is blocking when the caller asked for blocking and the fetch strategy is 0,
            // or when it is non-blocking and has no callback; for example, isBlockingFetch false
            // with a null callback gives true.
            boolean isBlockingFetch2 = isBlockingFetch ? providerRequest.fetchStrategy == 0 : callback == null;
            // Only blocking calls use the request's timeout, so a non-blocking call without a
            // callback gets -1 and loads synchronously on this thread below.
            int timeout = isBlockingFetch ? providerRequest.timeout : -1;
            ProviderAuthority authority = providerRequest.request;
            // Identifier X with style 2 gives the key X-2; the same key is used in the
            // pending-reply map.
            String key = authority.identifier + "-" + style;
            typeface = FontProviderHolder.typefaceCache.get(key);
            if (typeface != null) {
                if (callback != null) {
                    // Шрифт уже есть в кэше, передаем его сразу
                    callback.deliverLoaded(typeface);
                }
            } else if (isBlockingFetch2 && timeout == -1) {
                /*
                Блокирующий запрос без ограничения времени: шрифт загружается в текущем потоке,
                результат передается в callback, если он задан
                 */
                FontProviderHolder.TypefaceResult syncResult = FontProviderHolder.getFontSync(context, authority, style);
                if (callback != null) {
                    int result = syncResult.resultCode;
                    // A result code of 0 means success; any other code is passed to postFailed
                    // unchanged.
                    if (result == 0) {
                        callback.postLoaded(syncResult.typeface, handler);
                    } else {
                        callback.postFailed(result, handler);
                    }
                }
                typeface = syncResult.typeface;
            } else {
                FontFetchTask fetchTask = new FontFetchTask(context, authority, style, key);
                typeface = null;
                if (isBlockingFetch2) {
                    // Блокирующий запрос с ограничением времени: ждем загрузку в фоновом потоке
                    try {
                        // Waits at most timeout on the worker; an interrupt leaves the typeface
                        // null.
                        FontProviderHolder.TypefaceResult fetchResult = FontProviderHolder.worker.postAndWait(fetchTask, timeout);
                        typeface = fetchResult.typeface;
                    } catch (InterruptedException e) {
                    }
                } else {
                    // Неблокирующий запрос: загрузка в фоновом потоке, результат приходит в callback
                    CallbackHandlerWrapper handlerWrapper;
                    if (callback == null) {
                        handlerWrapper = null;
                    } else {
                        handlerWrapper = new CallbackHandlerWrapper(callback, handler);
                    }
                    // The check and the insertion share one lock, so two callers cannot both start
                    // a fetch for the same key.
                    synchronized (FontProviderHolder.lock) {
                        MultiMap<String, ArrayList<RequestExecutor.ReplyCallback<FontProviderHolder.TypefaceResult>>> map = FontProviderHolder.pendingReplies;
                        // На один ключ выполняется только одна загрузка.
                        boolean alreadyRequested = map.indexOfKey(key) >= 0;
                        if (alreadyRequested) {
                            if (handlerWrapper != null) {
                                // Загрузка уже идет: callback получит ее результат.
                                map.get(key).add(handlerWrapper);
                            }
                            // The running fetch serves this caller, so null is returned and
                            // nothing is cached.
                            return null;
                        } else if (handlerWrapper != null) {
                            // Создаем список ожидающих callback для этого ключа.
                            ArrayList<RequestExecutor.ReplyCallback<FontProviderHolder.TypefaceResult>> callbacks = new ArrayList<>();
                            callbacks.add(handlerWrapper);
                            map.put(key, callbacks);
                        }
                    }
                    RequestExecutor worker = FontProviderHolder.worker;
                    CacheKeyRequest cacheKeyRequest = new CacheKeyRequest(key);
                    // A no-argument Handler is bound to the calling thread's looper.
                    Handler handler2 = new Handler();
                    FetchRunnable fetchRunnable = new FetchRunnable(worker, fetchTask, handler2, cacheKeyRequest);
                    worker.post(fetchRunnable);
                }
            }
        } else {
            // Семейство шрифтов из файлов ресурсов
            typeface = IMPL.createFromFontFamily(context, (FontResource) request, resources, style);
            // A missing family is reported as failure code -3.
            if (callback != null) {
                if (typeface != null) {
                    callback.postLoaded(typeface, handler);
                } else {
                    callback.postFailed(-3, handler);
                }
            }
        }
        // Non-null results from every branch land here, so the resource-keyed cache is filled
        // whichever way the font was loaded.
        if (typeface != null) {
            CACHE.put(createCacheKey(resources, id, style), typeface);
        }
        return typeface;
    }

    /**
     * Package app, id 7 and style 1 give app-7-1.
     */
    public static String createCacheKey(Resources resources, int id, int style) {
        return resources.getResourcePackageName(id) + "-" + id + "-" + style;
    }
}
