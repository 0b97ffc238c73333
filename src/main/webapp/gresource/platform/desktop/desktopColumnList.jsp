<%@ include file="/gresource/platform/common/head.jsp" %>
<form class="gquery">栏目名称 <input name="name"> <button>查询</button></form>
<form action="edit" style="display:inline"><g:button type="submit" alias="desktopColumnAdd">添加</g:button></form>
<form onsubmit="gDel('del','ids');return false" style="display:inline"><g:button type="submit" alias="desktopColumnDel">删除</g:button></form>
<table class="glist" data-url="getlist" data-key="id" data-cols="name:栏目名称,url:内容地址" data-ops="get:详情,edit:编辑"></table>
</body></html>
