<%@ include file="/gresource/platform/common/head.jsp" %>
<form class="gquery">社团名称 <input name="clubName"> <button>查询</button></form>
<form action="edit" style="display:inline"><g:button type="submit" alias="clubAdd">添加</g:button></form>
<form onsubmit="gDel('del','clubIds');return false" style="display:inline"><g:button type="submit" alias="clubDel">删除</g:button></form>
<table class="glist" data-url="getList" data-key="clubId" data-cols="clubName:社团名称,gpsString:位置,clubDate:成立日期" data-ops="get:详情,edit:编辑"></table>
</body></html>
