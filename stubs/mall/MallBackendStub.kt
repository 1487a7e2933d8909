/*
 * Stand-in for the app's mall backend, which cannot be had here: a JDK HttpServer on this machine
 * that answers ApiService's routes from a small data set of categories, goods and orders, in the
 * envelope {code, message, data}. The system property youjiang.base.url points the app at baseUrl.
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

class MallBackendStub {
    private val mServer = HttpServer.create(InetSocketAddress("localhost", 0), 0)
    private val mGson = Gson()
    val baseUrl = "http://localhost:${mServer.address.port}/"

    private val mCategories = listOf(RespMallMainDataBean.Category(1, "数码"), RespMallMainDataBean.Category(2, "生活"))
    private val mGoods = listOf("蓝牙耳机" to 1200, "充电宝" to 800, "数据线" to 200, "保温杯" to 500, "雨伞" to 300)
        .mapIndexed { index, (title, price) ->
            RespGoodsListBean.Goods(index + 1, if (index < 3) 1 else 2, title, "${baseUrl}img/goods${index + 1}.png", price)
        }
    private val mOrders = listOf(RespPaySuccessData("NO202612010001", "蓝牙耳机", 1200), RespPaySuccessData("NO202612010002", "保温杯", 500))

    init {
        mServer.createContext("/") { handle(it) }
    }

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
        exchange.sendResponseHeaders(if (response == null) 404 else 200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    // One category's goods, PAGE_SIZE a page from page 1; past the end the list is empty.
    private fun goodsPage(body: JsonObject) = success(RespGoodsListBean(
        mGoods.filter { it.categoryId == body["categoryId"].asInt }.drop((body["page"].asInt - 1) * PAGE_SIZE).take(PAGE_SIZE)
    ))

    private fun success(data: Any) = mapOf("code" to 200, "message" to "success", "data" to data)

    private fun error(code: Int, message: String) = mapOf("code" to code, "message" to message)

    private companion object {
        const val PAGE_SIZE = 2
    }
}
