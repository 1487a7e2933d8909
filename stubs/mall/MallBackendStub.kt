/*
 * Stand-in for the app's mall backend, which cannot be had here: a small working server on this
 * machine (JDK HttpServer) that answers ApiService's routes from a small data set of categories,
 * goods and orders, in the envelope {code, message, data}. Point the app at it by setting the
 * system property youjiang.base.url to baseUrl.
 */
package mall

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.renrarel.youjiang.bean.resp.RespGoodsListBean
import com.renrarel.youjiang.bean.resp.RespMallMainDataBean
import com.renrarel.youjiang.bean.resp.RespPaySuccessData
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress

class MallBackendStub(port: Int = 0) {
    private val mServer = HttpServer.create(InetSocketAddress("localhost", port), 0)
    private val mGson = Gson()
    val baseUrl = "http://localhost:${mServer.address.port}/"

    private val mCategories = listOf(RespMallMainDataBean.Category(1, "数码"), RespMallMainDataBean.Category(2, "生活"))
    private val mGoods = listOf(
        goods(1, 1, "蓝牙耳机", 1200),
        goods(2, 1, "充电宝", 800),
        goods(3, 1, "数据线", 200),
        goods(4, 2, "保温杯", 500),
        goods(5, 2, "雨伞", 300)
    )
    private val mOrders = listOf(RespPaySuccessData("NO202612010001", "蓝牙耳机", 1200), RespPaySuccessData("NO202612010002", "保温杯", 500))

    init {
        mServer.createContext("/") { handle(it) }
    }

    private fun goods(id: Int, categoryId: Int, title: String, price: Int) =
        RespGoodsListBean.Goods(id, categoryId, title, "${baseUrl}img/goods$id.png", price)

    fun start() = apply { mServer.start() }

    fun stop() = mServer.stop(0)

    private fun handle(exchange: HttpExchange) {
        val body = mGson.fromJson(exchange.requestBody.reader().readText(), JsonObject::class.java) ?: JsonObject()
        val response = when (exchange.requestURI.path) {
            "/mall/main" -> success(RespMallMainDataBean(mGoods.take(3).map { it.cover }, mCategories))
            "/guest/goods/list" -> goodsPage(body)
            "/mall/goods/list" ->
                if (exchange.requestHeaders.getFirst("token").isNullOrEmpty()) error(401, "请先登录") else goodsPage(body)
            "/mall/pay/success" ->
                mOrders.find { it.orderNo == body["orderNo"]?.asString }?.let { success(it) } ?: error(404, "订单不存在")
            else -> null
        }
        val bytes = mGson.toJson(response).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(if (response == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /**
     * One category's goods, PAGE_SIZE at a time from page 1; past the end the list is empty.
     */
    private fun goodsPage(body: JsonObject): Map<String, Any> {
        val page = body["page"].asInt
        val list = mGoods.filter { it.categoryId == body["categoryId"].asInt }.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE)
        return success(RespGoodsListBean(list))
    }

    private fun success(data: Any) = mapOf("code" to 200, "message" to "success", "data" to data)

    private fun error(code: Int, message: String) = mapOf("code" to code, "message" to message)

    companion object {
        const val PAGE_SIZE = 2
    }
}
